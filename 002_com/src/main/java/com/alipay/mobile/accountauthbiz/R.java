package com.alipay.mobile.accountauthbiz;

public final class R {
}
