package com.alipay.mobile.legotoolkit.rtsharelocation;

public final class R {}
