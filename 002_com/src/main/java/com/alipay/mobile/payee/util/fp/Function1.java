/*
 * One-argument function type; BrightnessSetter implements it as a callback.
 */
package com.alipay.mobile.payee.util.fp;

public interface Function1 {
    Object apply(Object x);
}
