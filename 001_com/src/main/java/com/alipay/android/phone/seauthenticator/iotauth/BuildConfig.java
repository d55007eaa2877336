package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
