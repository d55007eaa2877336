package com.alipay.mobile.nfc;

public final class R {
}
