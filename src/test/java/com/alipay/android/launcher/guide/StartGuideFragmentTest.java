package com.alipay.android.launcher.guide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alipay.android.tablauncher.R;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start guide is left through the enter button on its last page, also after the phone is turned. */
@RunWith(RobolectricTestRunner.class)
public class StartGuideFragmentTest {
    @Test
    public void afterTurningThePhoneTheEnterButtonLeavesTheGuide() {
        Boot.program();
        ActivityController<StartGuideActivity> guide = Robolectric.buildActivity(StartGuideActivity.class).setup();
        ((ViewPager) guide.get().findViewById(R.id.start_guide_viewpage)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.recreate();
        guide.get().findViewById(R.id.enterAlipayButton).performClick();
        assertTrue(guide.get().isFinishing());
    }
}
