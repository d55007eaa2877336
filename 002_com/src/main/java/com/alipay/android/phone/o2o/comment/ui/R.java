package com.alipay.android.phone.o2o.comment.ui;

public final class R {}
