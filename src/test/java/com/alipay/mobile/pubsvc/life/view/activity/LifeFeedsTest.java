package com.alipay.mobile.pubsvc.life.view.activity;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The life list app (20000101), asked for its feeds list, opens the feeds screen; its feeds load
 * reads the cached real time data and shows the feeds (here, for a user who follows no one, the
 * empty view).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifeFeedsTest {
    @Test
    public void theFeedsScreenShowsItsLoadedFeeds() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("target", "forcePPList");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000101", params);
        LifeFollowFeedsActivity feeds = Robolectric.buildActivity(LifeFollowFeedsActivity.class,
                Boot.nextStartOf(LifeFollowFeedsActivity.class)).setup().get();
        View empty = feeds.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.R.id.follow_feed_no_msg);
        long end = System.currentTimeMillis() + 10000;
        while (!empty.isShown() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(empty.isShown());
    }
}
