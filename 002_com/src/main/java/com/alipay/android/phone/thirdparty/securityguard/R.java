package com.alipay.android.phone.thirdparty.securityguard;

public final class R {
}
