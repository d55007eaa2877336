/*
 * Contract for each transport: init with a Context, send to an address reporting through a
 * BarcodeCallback, disconnect.
 */
package com.alipay.security.mobile.barcode.adapter;

import android.content.Context;

public interface IWatchStrategy {

    void disconnect();

    void init(Context context);

    int sendDataToDevice(String address, String data, BarcodeCallback callback);


}
