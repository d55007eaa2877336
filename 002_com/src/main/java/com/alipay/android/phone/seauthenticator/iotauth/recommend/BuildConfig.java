package com.alipay.android.phone.seauthenticator.iotauth.recommend;

public final class BuildConfig {
}
