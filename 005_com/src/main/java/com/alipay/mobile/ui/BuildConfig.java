package com.alipay.mobile.ui;

public final class BuildConfig
{
    public final static boolean DEBUG = true;

}
