package com.alipay.mobile.cardbiz;

public final class R {
}
