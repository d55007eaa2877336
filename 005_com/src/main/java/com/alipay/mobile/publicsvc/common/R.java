package com.alipay.mobile.publicsvc.common;

public final class R {
}
