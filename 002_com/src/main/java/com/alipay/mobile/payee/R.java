package com.alipay.mobile.payee;

public final class R {
}
