package com.alipay.android.phone.mobilecommon.biometric;

public final class R {
}
