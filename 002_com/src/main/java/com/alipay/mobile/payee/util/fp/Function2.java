/*
 * Two-argument function; Stream.reduce passes it the accumulator and then the next item.
 */
package com.alipay.mobile.payee.util.fp;

public interface Function2 {
    Object apply(Object t, Object u);
}
