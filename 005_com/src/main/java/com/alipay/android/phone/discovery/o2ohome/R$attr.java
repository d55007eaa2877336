package com.alipay.android.phone.discovery.o2ohome;

/**
 * No attribute identifiers are declared for this package.
 */
public final class R$attr {
}
