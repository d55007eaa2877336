package com.ali.money.shield.mssdk.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Only private-range hosts count as LAN, so public hosts stay in the risky-URL list.
 */
public class CommonUtilTest {
    @Test
    public void publicHostsAreNotLan() {
        assertFalse(CommonUtil.isLANUrl("110.10.20.30"));
        assertFalse(CommonUtil.isLANUrl("172.32.0.1"));
        assertTrue(CommonUtil.isLANUrl("172.16.0.1"));
    }
}
