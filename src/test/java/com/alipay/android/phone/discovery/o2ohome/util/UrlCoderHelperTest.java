package com.alipay.android.phone.discovery.o2ohome.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's links carry their parameters form-encoded; an unknown charset leaves them as they are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlCoderHelperTest {
    @Test
    public void encodesAndDecodesUtf8Parameters() {
        String encoded = UrlCoderHelper.encoderUtf8("a b&c=\u4e2d");
        assertEquals("a+b%26c%3D%E4%B8%AD", encoded);
        assertEquals("a b&c=\u4e2d", UrlCoderHelper.decoderUtf8(encoded));
    }

    @Test
    public void unsupportedCharsetReturnsTheInputUnchanged() {
        assertEquals("a b", UrlCoderHelper.encoder("a b", "no-such-charset"));
        assertEquals("a+b", UrlCoderHelper.decoder("a+b", "no-such-charset"));
    }
}
