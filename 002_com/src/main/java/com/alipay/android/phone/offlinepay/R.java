package com.alipay.android.phone.offlinepay;

public final class R {
}
