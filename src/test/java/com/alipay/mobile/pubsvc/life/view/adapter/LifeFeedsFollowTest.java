package com.alipay.mobile.pubsvc.life.view.adapter;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.pubsvc.life.view.activity.LifeFollowFeedsActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Following a recommended account from the life feeds list: the row's follow button shows the
 * outcome of the request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifeFeedsFollowTest {
    @Test
    public void aFailedFollowKeepsTheFollowButton() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("target", "forcePPList");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000101", params);
        LifeFollowFeedsActivity feeds = Robolectric.buildActivity(LifeFollowFeedsActivity.class,
                Boot.nextStartOf(LifeFollowFeedsActivity.class)).setup().get();
        FollowViewHolder row = new FollowViewHolder((byte) 0);
        row.button = new AUButton(feeds);
        row.progressBar = new APProgressBar(feeds);
        // The public account gateway is not here, so the follow request fails.
        FollowFeedsAdapter.addFollow(new FollowFeedsAdapter(feeds, 0), "2014000000000001", row);
        long end = System.currentTimeMillis() + 10000;
        while (row.progressBar.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(feeds.getText(StringIds.life_follow).toString(), row.button.getText().toString());
    }
}
