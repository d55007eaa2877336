package com.alipay.android.phone.businesscommon.language;

public final class R {
}
