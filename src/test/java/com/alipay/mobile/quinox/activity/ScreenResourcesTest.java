package com.alipay.mobile.quinox.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MainSearchActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each screen opens with the resources of the bundle that owns it, whatever screen was open before:
 * the search screen (its bundle 0x66) opened after the signed-in home (the tab launcher's bundle)
 * shows its own layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class ScreenResourcesTest {
    @Test
    public void aScreenOfOneBundleOpenedAfterAnotherShowsItsOwnLayout() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("actionSrc", "homeTab");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001003", params);
        Intent started = Boot.nextStartedActivity();
        while (started != null && !MainSearchActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = Boot.nextStartedActivity();
        }
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, started).setup().get();
        assertTrue(search.findViewById(IdIds.search_bar).isShown());
    }
}
