package com.alipay.mobile.security.otp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A random id is the "kf" type followed by 16 lowercase hex digits; parsing splits it into the
 * type and the part after it, and refuses ids of another form.
 */
public class AlipayIDCodeTest {
    @Test
    public void wellFormedRandomIdIsSplitIntoTypeAndIndex() {
        StringBuffer type = new StringBuffer();
        StringBuffer index = new StringBuffer();

        assertTrue(AlipayIDCode.parseRandomId("kf0123456789abcdef", type, index));
        assertEquals("kf", type.toString());
        assertEquals("0123456789abcdef", index.toString());
        assertFalse(AlipayIDCode.parseRandomId("xx0123456789abcdef", type, index));
    }
}
