package com.alipay.android.phone.falcon.camera;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
