package com.alipay.mobile.personalbase;

/**
 * This is the only style entry in the class. Keep its value paired with the name.
 */
public final class R$style {
        public static final int dialog_activity = 1023934464;
    }
