package com.alipay.android.phone.o2o.o2ocommon.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A fresh fix is given back from the cache, and a fix in China without an area code counts as
 * mainland.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the booted framework's registrations stay out of the other tests.
@Config(instrumentedPackages = "com.alipay.android.phone.o2o.o2ocommon.util")
public class LBSLocationWrapTest {
    @Test
    public void freshFixIsGivenBackFromCache() {
        Boot.finish();
        LBSLocationWrap wrap = LBSLocationWrap.getInstance();
        LBSLocation fix = new LBSLocation();
        fix.setLocationtime(System.currentTimeMillis());
        fix.setLocalTime(System.currentTimeMillis());
        wrap.lastLocation = fix;

        assertSame(fix, wrap.getCachedLocation(120, "test", false));
    }

    @Test
    public void chinaWithoutAreaCodeIsMainland() {
        LBSLocation fix = new LBSLocation();
        fix.setCountry("China");

        assertTrue(LBSLocationWrap.isChineseMainLand(fix));
    }
}
