package com.alipay.android.tablauncher;

public final class R {
}
