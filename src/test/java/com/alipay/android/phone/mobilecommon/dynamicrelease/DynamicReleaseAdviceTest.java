package com.alipay.android.phone.mobilecommon.dynamicrelease;

import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start advice holds back only the apps it has bundle rules for. */
@RunWith(RobolectricTestRunner.class)
public class DynamicReleaseAdviceTest {
    @Test
    public void theStartOfAnAppWithoutRulesGoesOn() throws Exception {
        Boot.program();
        assertNull(new DynamicReleaseAdvice().onCallAround("startApp", null, new Object[] {null, "20000797", new Bundle()}));
    }
}
