package com.alipay.android.phone.thirdparty.ssoandroid;

public final class R {
}
