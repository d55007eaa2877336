package com.alipay.mobile.socialcontactsdk;

public final class R {
}
