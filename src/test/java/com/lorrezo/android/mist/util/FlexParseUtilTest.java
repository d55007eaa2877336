package com.lorrezo.android.mist.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A colour a template gives that cannot be read is transparent, not an error.
 */
@RunWith(RobolectricTestRunner.class)
public class FlexParseUtilTest {
    @Test
    public void anUnreadableShortColourIsTransparent() {
        assertEquals(0, FlexParseUtil.getHtmlColor("#fgh"));
    }
}
