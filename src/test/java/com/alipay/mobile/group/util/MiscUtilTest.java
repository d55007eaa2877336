package com.alipay.mobile.group.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Group counts are shortened in the unit of the reader's region: ten thousands in Chinese
 * regions, thousands elsewhere, with one decimal unless it is zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiscUtilTest {
    @Test
    @Config(qualifiers = "zh-rCN")
    public void countsShortenInTenThousandsInChina() {
        assertEquals("1.2万", MiscUtil.formatCount(RuntimeEnvironment.getApplication(), 12345));
        assertEquals("2万", MiscUtil.formatCount(RuntimeEnvironment.getApplication(), 20000));
        assertEquals("9999", MiscUtil.formatCount(RuntimeEnvironment.getApplication(), 9999));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void countsShortenInThousandsElsewhere() {
        assertEquals("2.5k", MiscUtil.formatCount(RuntimeEnvironment.getApplication(), 2500));
    }
}
