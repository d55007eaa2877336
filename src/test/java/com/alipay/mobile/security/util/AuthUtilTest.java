package com.alipay.mobile.security.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Versions compare part by part as numbers; a part that the second version lacks counts as 0.
 */
public class AuthUtilTest {
    @Test
    public void longerFirstVersionComparesWithShorterSecond() {
        assertTrue(AuthUtil.compareVersion("10.1.2", "10.1") > 0);
        assertTrue(AuthUtil.compareVersion("10.1.0", "10.1") == 0);
        assertTrue(AuthUtil.compareVersion("10.0.5", "10.1") < 0);
    }
}
