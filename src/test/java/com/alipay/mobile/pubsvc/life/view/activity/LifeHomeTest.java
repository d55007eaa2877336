package com.alipay.mobile.pubsvc.life.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.squareup.wire.Wire;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The public chat app (20000042), started for a life account (its biz type starts with "LIFE"),
 * opens the life home instead of the chat, with its title bar and its list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifeHomeTest {
    @Test
    public void aLifeAccountOpensTheLifeHome() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("publicId", "2014000000000001");
        params.putString("publicBizType", "LIFE");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000042", params);
        Intent started = Boot.nextStartOf(LifeHomeActivity_.class);
        LifeHomeActivity_ home = Robolectric.buildActivity(LifeHomeActivity_.class, started).setup().get();
        assertTrue(home.findViewById(ViewIds.life_title_bar).isShown());
        assertTrue(home.findViewById(ViewIds.life_list_view).isShown());
    }

    /** A life home result read from its bytes keeps its text menu key and its location permission. */
    @Test
    public void aLifeHomeResultKeepsItsMenuKeyAndLocationPermission() throws Exception {
        LifeHomeResult sent = new LifeHomeResult();
        sent.textMenuKey = "menu-1";
        sent.geolocationPermission = Boolean.TRUE;
        LifeHomeResult read = new Wire().parseFrom(sent.toByteArray(), LifeHomeResult.class);
        assertEquals("menu-1", read.textMenuKey);
        assertEquals(Boolean.TRUE, read.geolocationPermission);
    }
}
