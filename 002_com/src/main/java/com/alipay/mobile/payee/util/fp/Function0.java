/*
 * Zero-argument function returning an Object, used here as a factory.
 */
package com.alipay.mobile.payee.util.fp;

public interface Function0 {
    Object call();
}
