package com.alipay.android.phone.discovery.o2ohome;

public final class R {
}
