package com.alipay.android.phone.thirdparty.fastjson;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
