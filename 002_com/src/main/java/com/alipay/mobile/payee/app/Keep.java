package com.alipay.mobile.payee.app;

/**
 * Marker interface.
 */
public interface Keep {
}
