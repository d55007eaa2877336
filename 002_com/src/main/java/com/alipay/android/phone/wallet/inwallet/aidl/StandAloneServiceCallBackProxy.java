/*
 * Client-side proxy through which the app process calls notifyResult on a callback living in the
 * standalone process. It writes the callback token, a 1 or 0 null flag and the Bundle, sends
 * transaction code 1 and waits for the reply so readException can rethrow a remote failure, then
 * recycles both Parcels in every case.
 */
package com.alipay.android.phone.wallet.inwallet.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class StandAloneServiceCallBackProxy implements StandAloneServiceCallBack {
    private IBinder remote;

    StandAloneServiceCallBackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final void notifyResult(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneServiceCallBack");
            if (bundle != null) {
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final IBinder asBinder() {
        return this.remote;
    }
}
