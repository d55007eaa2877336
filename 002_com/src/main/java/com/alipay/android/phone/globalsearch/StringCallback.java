/*
 * Single-method callback that receives one string result.
 */
package com.alipay.android.phone.globalsearch;

public interface StringCallback {
    void accept(String result);
}
