package com.alipay.android.phone.mobilecommon.tag;

public final class BuildConfig {
   public static final boolean DEBUG = true;
}
