package com.alipay.mobile.socialcommonsdk;

public final class R {
}
