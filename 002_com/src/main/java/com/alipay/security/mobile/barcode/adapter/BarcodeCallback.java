/*
 * Reports the outcome of a send: the device's reply text or an error code.
 */
package com.alipay.security.mobile.barcode.adapter;

public interface BarcodeCallback {
    void onSuccess(String data);

    void onFail(int errCode);
}
