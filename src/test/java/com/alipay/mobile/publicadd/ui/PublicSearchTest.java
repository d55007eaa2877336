package com.alipay.mobile.publicadd.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The public account search app (20000048) opens its search screen with the public account
 * bundle's layout (android-phone-wallet-ppchat): its title bar and its tabs show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicSearchTest {
    @Test
    public void theSearchAppOpensItsTabs() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000048", new Bundle());
        Intent started = Boot.nextStartOf(PublicSearchActivity_.class);
        PublicSearchActivity_ search = Robolectric.buildActivity(PublicSearchActivity_.class, started).setup().get();
        assertTrue(search.findViewById(ViewIds.titleBar).isShown());
        assertTrue(search.findViewById(ViewIds.switchTab).isShown());
    }

    /** Opened on its tabs, then asked for the category list: back closes the page. */
    @Test
    public void backClosesTheCategoryListThatANewIntentAskedFor() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000048", new Bundle());
        Intent started = Boot.nextStartOf(PublicSearchActivity_.class);
        ActivityController<PublicSearchActivity_> controller = Robolectric.buildActivity(PublicSearchActivity_.class, started).setup();
        Intent category = new Intent(started);
        category.putExtra("actionType", "category");
        controller.newIntent(category);
        ShadowLooper.idleMainLooper();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
