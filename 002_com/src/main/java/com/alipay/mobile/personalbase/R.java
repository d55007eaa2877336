package com.alipay.mobile.personalbase;

public final class R {
}
