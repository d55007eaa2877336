package com.alipay.android.cashier.h5container;

public final class R
{
}
