package com.alipay.android.phone.seauthenticator.iotauth;

public final class R {
}
