/*
 * Callback contract for delivering a Wi-Fi data query result over binder; the result may be null.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;

public interface INfdQueryWifiDataCallback extends IInterface {
    abstract void onQueryWifiDataCallback(NfdQueryWifiDataResult result)
            throws RemoteException;
}
