package com.alipay.android.phone.falcon.falconarkit;

public final class R {
}
