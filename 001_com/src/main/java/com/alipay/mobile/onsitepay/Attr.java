package com.alipay.mobile.onsitepay;

/**
 * attr
 */
public final class Attr {
}
