package com.alipay.mobile.legotoolkit;

public final class R {}
