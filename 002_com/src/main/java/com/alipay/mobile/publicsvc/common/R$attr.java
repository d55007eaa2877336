package com.alipay.mobile.publicsvc.common;

/**
 * Holds no attribute ids; this module declares none.
 */
public final class R$attr
{
}
