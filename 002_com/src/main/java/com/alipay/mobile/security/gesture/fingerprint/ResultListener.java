/*
 * Callback that receives a single result object; its type is not fixed here.
 */
package com.alipay.mobile.security.gesture.fingerprint;

public interface ResultListener {
    void onResult(Object type);
}
