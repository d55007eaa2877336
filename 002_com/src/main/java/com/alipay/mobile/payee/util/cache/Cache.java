/*
 * Supplies one value through get; LazyCache is an implementation.
 */
package com.alipay.mobile.payee.util.cache;

public interface Cache {
    Object get();
}
