/*
 * Base Binder for callbacks that the standalone process implements and registers with the app-side
 * service. asInterface returns the local object when the binder is in-process and a
 * StandAloneServiceCallBackProxy otherwise, and onTransact turns code 1 into a notifyResult call.
 * The descriptor and code must match StandAloneServiceCallBackProxy.
 */
package com.alipay.android.phone.wallet.inwallet.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StandAloneServiceCallBackStub extends Binder implements StandAloneServiceCallBack {
    public StandAloneServiceCallBackStub() {
        // Needed so queryLocalInterface in asInterface can hand back this object directly in the
        // same process.
        attachInterface(this, "com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneServiceCallBack");
    }

    public static StandAloneServiceCallBack asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneServiceCallBack");
        if (queryLocalInterface != null && (queryLocalInterface instanceof StandAloneServiceCallBack)) {
            return (StandAloneServiceCallBack) queryLocalInterface;
        }
        return new StandAloneServiceCallBackProxy(binder);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                parcel.enforceInterface("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneServiceCallBack");
                // The leading int is the proxy's null flag, and 0 gives notifyResult a null
                // Bundle.
                notifyResult(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                return true;
            // IBinder.INTERFACE_TRANSACTION, answered with the descriptor string.
            case 1598968902:
                parcel2.writeString("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneServiceCallBack");
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
