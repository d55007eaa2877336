package com.alipay.android.phone.discovery.o2ohome;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
