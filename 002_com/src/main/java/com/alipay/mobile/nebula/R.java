package com.alipay.mobile.nebula;

public final class R {
}
