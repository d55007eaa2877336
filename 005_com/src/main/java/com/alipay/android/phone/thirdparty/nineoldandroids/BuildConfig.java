package com.alipay.android.phone.thirdparty.nineoldandroids;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
