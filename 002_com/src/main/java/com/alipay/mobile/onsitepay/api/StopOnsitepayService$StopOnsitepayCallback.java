/*
 * Receives the result of stopOnsitepay, either onSuccess or onFailed with an integer error code.
 */
package com.alipay.mobile.onsitepay.api;

public interface StopOnsitepayService$StopOnsitepayCallback {
    void onFailed(int errorCode);

    void onSuccess();
}
