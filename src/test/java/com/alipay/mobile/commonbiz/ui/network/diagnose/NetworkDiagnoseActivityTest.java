package com.alipay.mobile.commonbiz.ui.network.diagnose;

import static org.junit.Assert.assertEquals;

import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The network diagnosis screen holds one page in its container, also after the phone is turned. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnoseActivityTest {
    @Test
    public void turningThePhoneKeepsOnePageOnTheScreen() {
        Boot.program();
        ActivityController<NetworkDiagnoseActivity> screen = Robolectric.buildActivity(NetworkDiagnoseActivity.class).setup();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }
}
