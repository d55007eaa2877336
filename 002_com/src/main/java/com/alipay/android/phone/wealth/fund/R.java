package com.alipay.android.phone.wealth.fund;

public final class R {
}
