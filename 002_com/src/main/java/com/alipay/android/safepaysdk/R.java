package com.alipay.android.safepaysdk;

public final class R {
}
