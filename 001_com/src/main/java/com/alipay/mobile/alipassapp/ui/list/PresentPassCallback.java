/*
 * Receives the outcome of a pass-present request: a gateway error or a server result.
 */
package com.alipay.mobile.alipassapp.ui.list;

public interface PresentPassCallback {
    void onFailure(String code, String message);

    void onSuccess(boolean success, String resultCode, String resultDesc, String resultView, boolean presentMode);
}
