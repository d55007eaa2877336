package com.alipay.mobile.nebulabiz;

public final class R {
}
