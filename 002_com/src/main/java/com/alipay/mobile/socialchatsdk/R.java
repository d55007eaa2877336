package com.alipay.mobile.socialchatsdk;

public final class R {
}
