package com.alipay.android.phone.thirdparty.infsword;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
