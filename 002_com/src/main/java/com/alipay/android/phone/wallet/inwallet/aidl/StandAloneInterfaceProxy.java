/*
 * Client-side binder proxy for the standalone interface. Each method packs its arguments into a
 * request Parcel, sends it through the wrapped IBinder with a fixed transaction code, and reads
 * the reply. The interface token, the codes 1, 2 and 3, and the write order must match what
 * StandAloneInterfaceStub.onTransact reads, or the call fails the token check or decodes the wrong
 * data. Both Parcels are recycled in a finally block whether the call returns or throws.
 */
package com.alipay.android.phone.wallet.inwallet.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class StandAloneInterfaceProxy implements StandAloneInterface {
    /**
     * Binder of the remote object; asBinder returns it, so callers can pass on or compare the
     * underlying binder.
     */
    private IBinder remote;

    StandAloneInterfaceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final String invokeService(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
            if (bundle != null) {
                // A 1 or 0 flag comes before the Bundle so the stub can tell a null argument from
                // a present one.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // Flags 0 make this a blocking call that waits for the reply, and readException then
            // rethrows any exception the remote side wrote.
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final void register(com.alipay.android.phone.wallet.inwallet.aidl.StandAloneServiceCallBack standAloneServiceCallBack) throws RemoteException {
        IBinder iBinder = null;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
            if (standAloneServiceCallBack != null) {
                iBinder = standAloneServiceCallBack.asBinder();
            }
            // A null callback is written as a null binder, and the stub's asInterface turns that
            // back into null.
            obtain.writeStrongBinder(iBinder);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    public final void unregister(com.alipay.android.phone.wallet.inwallet.aidl.StandAloneServiceCallBack standAloneServiceCallBack) throws RemoteException {
        IBinder iBinder = null;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
            if (standAloneServiceCallBack != null) {
                iBinder = standAloneServiceCallBack.asBinder();
            }
            obtain.writeStrongBinder(iBinder);
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
