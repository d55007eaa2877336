package com.alipay.mobile.scan.arplatform;

public final class R {
}
