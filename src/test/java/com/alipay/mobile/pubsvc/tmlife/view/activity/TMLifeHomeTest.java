package com.alipay.mobile.pubsvc.tmlife.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.publicplatform.tmlife.TMLifeSyncManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The life-account app (20001119), started for an account's home page, opens the life-account
 * home: its list shows, with the header that holds the account's follow button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TMLifeHomeTest {
    @Test
    public void theLifeAccountAppOpensTheHomeWithItsHeader() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("target", "homePage");
        params.putString("publicId", "2014000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001119", params);
        Intent started = Boot.nextStartOf(TMLifeHomeActivity_.class);
        TMLifeHomeActivity_ home = Robolectric.buildActivity(TMLifeHomeActivity_.class, started).setup().get();
        assertTrue(home.findViewById(ViewIds.list_view).isShown());
        TextView follow = (TextView) home.findViewById(ViewIds.life_follow_checkbox);
        assertTrue(follow.isShown());
        assertEquals("Follow", follow.getText().toString());
    }

    @Test
    public void aClosedHomeNoLongerListensForSyncEvents() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("target", "homePage");
        params.putString("publicId", "2014000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001119", params);
        Intent started = Boot.nextStartOf(TMLifeHomeActivity_.class);
        ActivityController<TMLifeHomeActivity_> controller = Robolectric.buildActivity(TMLifeHomeActivity_.class, started).setup();
        TMLifeHomeActivity_ home = controller.get();
        Field field = TMLifeSyncManager.class.getDeclaredField("listenerList");
        field.setAccessible(true);
        List listeners = (List) field.get(TMLifeSyncManager.getInstance());
        assertTrue(listeners.contains(home));
        controller.pause().stop().destroy();
        assertFalse(listeners.contains(home));
    }
}
