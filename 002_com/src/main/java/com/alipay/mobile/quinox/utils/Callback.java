/*
 * Single-method callback taking one untyped argument whose meaning is left to the caller.
 */
package com.alipay.mobile.quinox.utils;

/**
 * 回调接口（执行方法）
 */
public interface Callback {

    public void onCallback(Object param);
    
}
