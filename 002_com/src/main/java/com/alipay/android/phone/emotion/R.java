package com.alipay.android.phone.emotion;

public final class R {
}
