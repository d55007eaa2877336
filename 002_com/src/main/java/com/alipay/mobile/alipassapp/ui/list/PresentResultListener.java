/*
 * Receives the outcome of a present request: onResult for a response, onError for gateway
 * exceptions.
 */
package com.alipay.mobile.alipassapp.ui.list;

public interface PresentResultListener {
    void onResult(boolean success, String resultCode, String resultMsg,
                  String resultDetail, boolean needRefresh);

    void onError(String exceptionCode, String exceptionMsg);
}
