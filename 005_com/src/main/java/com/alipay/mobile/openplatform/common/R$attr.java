package com.alipay.mobile.openplatform.common;

/**
 * Holds no attribute resource ids.
 */
public final class R$attr {}
