package com.alipay.mobile.beehive;

public final class R {
}
