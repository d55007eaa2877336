package com.alipay.mobile.alipassapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.alipassapp.ui.list.activity.KbListActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * A tap on the home head's card bag button starts the card pass app (20000021), which opens the
 * current pass list with the home as its source; with no server the list shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class AlipassAppTest {
    @Test
    public void theCardButtonOpensThePassList() throws Exception {
        Boot.signedInHome();
        IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.card_layout).performClick();
        assertEquals("20000021", LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findTopRunningApp().getAppId());
        Intent started = Boot.nextStartOf(KbListActivity.class);
        assertEquals("AlipayIndex", started.getStringExtra("from"));

        KbListActivity list = Robolectric.buildActivity(KbListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.findViewById(com.alipay.mobile.alipassapp.R.id.recycler_view).isShown());
    }
}
