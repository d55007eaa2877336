package com.alipay.android.phone.falcon.falconlooks;

public final class R {
    public static final class attr {
    }
}
