package com.alipay.android.phone.o2o.comment;

public final class R {
}
