package com.alipay.android.phone.mobilecommon.biometric.face;

public final class R {
}
