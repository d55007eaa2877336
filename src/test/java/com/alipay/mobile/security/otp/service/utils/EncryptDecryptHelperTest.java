package com.alipay.mobile.security.otp.service.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay code's seed is kept SM4-encrypted under a random key; the wrong key gives nothing back,
 * and with no security-guard copy to fall back on the seed stays unreadable.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptDecryptHelperTest {
    @Test
    public void seedRoundTripsUnderItsKeyOnly() {
        // The helper reads the framework's application, which boots on the wrapper's own thread.
        Boot.finish();
        String key = "0123456789abcdeffedcba9876543210";
        String ciphertext = EncryptDecryptHelper.encryptByGM("seed-0123456789abcdef", key);

        assertNotEquals("seed-0123456789abcdef", ciphertext);
        assertEquals("seed-0123456789abcdef", EncryptDecryptHelper.decryptByGMSG(ciphertext, true, key, null));
        assertNull(EncryptDecryptHelper.decryptByGMSG(ciphertext, true, "fedcba98765432100123456789abcdef", null));
    }
}
