package com.alipay.mobile.antui.basic;

/**
 * Marks the basic views of this package.
 */
public interface AUViewInterface {
}
