package com.alipay.android.widgets.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TabHost;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.activity.PersonalCenterActivity_;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A click on the user area of the assets tab opens app 20001067, the asset bundle's center app,
 * which shows the personal center: its title bar and its list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class PersonalCenterTest {
    @Test
    public void theUserAreaOfTheAssetsTabOpensThePersonalCenter() throws Exception {
        Boot.signedInHome();
        Boot.clickTab(R.id.tab_description);
        TabHost tabHost = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost();
        assertTrue(tabHost.getCurrentView().findViewById(R.id.userinfo_view).performClick());

        Intent started = Boot.nextStartOf(PersonalCenterActivity_.class);
        PersonalCenterActivity_ screen = Robolectric.buildActivity(PersonalCenterActivity_.class, started).setup().get();
        APTitleBar titleBar = (APTitleBar) screen.findViewById(R.id.center_title);
        assertEquals("Personal center", titleBar.getTitleTextView().getText().toString());
        assertTrue(screen.findViewById(R.id.center_list).isShown());
    }
}
