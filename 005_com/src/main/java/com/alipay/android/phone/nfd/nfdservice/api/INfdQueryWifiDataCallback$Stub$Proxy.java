/*
 * Client-side binder proxy that sends a Wi-Fi query result to another process. Each call writes
 * the result into a parcel, sends transaction code 1 over the held IBinder, and rethrows any
 * exception the remote side wrote back.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;

class INfdQueryWifiDataCallback$Stub$Proxy implements INfdQueryWifiDataCallback {
    private IBinder remote;

    INfdQueryWifiDataCallback$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return "com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback";
    }

    public void onQueryWifiDataCallback(NfdQueryWifiDataResult result)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback");
            // A leading int marks presence: 1 means the result's fields follow and 0 means null,
            // matching the check in the stub's onTransact.
            if (result != null) {
                data.writeInt(1);
                result.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags of 0 make this a blocking call that waits for the reply parcel.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
