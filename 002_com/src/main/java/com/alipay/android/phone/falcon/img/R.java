package com.alipay.android.phone.falcon.img;

public final class R {
}
