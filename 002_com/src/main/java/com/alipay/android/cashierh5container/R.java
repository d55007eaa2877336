package com.alipay.android.cashierh5container;

public final class R {	
}
