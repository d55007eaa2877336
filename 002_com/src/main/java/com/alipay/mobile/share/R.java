package com.alipay.mobile.share;

public final class R {
    public R() {
    }
}
