package com.alibaba.wlc.sms.url;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A valid ID number is masked down to its last four characters before upload.
 */
public class SmsUtilsTest {
    @Test
    public void idNumberWithLowercaseCheckCharacterIsMasked() {
        assertEquals("ID **************002x ok", SmsUtils.maskSensitive("ID 11010519491231002x ok"));
    }
}
