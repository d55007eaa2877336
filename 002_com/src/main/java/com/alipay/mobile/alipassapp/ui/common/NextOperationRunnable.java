/*
 * Receives the result of a cashier step: either failure, or success with two strings.
 */
package com.alipay.mobile.alipassapp.ui.common;

public interface NextOperationRunnable {
    void onFailure();

    void onSuccess(String str, String str2);
}
