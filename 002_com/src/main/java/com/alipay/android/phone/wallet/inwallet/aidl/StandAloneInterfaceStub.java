/*
 * Server-side base for the standalone interface: a Binder that subclasses complete by implementing
 * invokeService, register and unregister. asInterface gives callers the local object when the
 * binder lives in the same process and wraps it in StandAloneInterfaceProxy otherwise. onTransact
 * decodes each request in the order the proxy wrote it and calls the matching abstract method.
 */
package com.alipay.android.phone.wallet.inwallet.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StandAloneInterfaceStub extends Binder implements StandAloneInterface {
    public StandAloneInterfaceStub() {
        // Attaching this descriptor is what lets queryLocalInterface in asInterface find the local
        // object instead of building a proxy.
        attachInterface(this, "com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
    }

    /**
     * Returns null for a null binder.
     */
    public static StandAloneInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
        if (queryLocalInterface != null && (queryLocalInterface instanceof StandAloneInterface)) {
            return (StandAloneInterface) queryLocalInterface;
        }
        return new StandAloneInterfaceProxy(binder);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String invokeService;
        switch (i) {
            case 1:
                Bundle bundle2;
                // enforceInterface rejects a request whose token does not match this descriptor
                // before any argument is read.
                parcel.enforceInterface("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
                // A 0 flag means the caller passed a null Bundle, so invokeService receives null.
                if (parcel.readInt() != 0) {
                    bundle2 = Bundle.CREATOR.createFromParcel(parcel);
                } else {
                    bundle2 = null;
                }
                invokeService = invokeService(bundle2);
                parcel2.writeNoException();
                parcel2.writeString(invokeService);
                return true;
            case 2:
                parcel.enforceInterface("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
                // The callback binder becomes a local stub or a StandAloneServiceCallBackProxy
                // before it reaches register.
                register(StandAloneServiceCallBackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 3:
                parcel.enforceInterface("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
                unregister(StandAloneServiceCallBackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            // This value is IBinder.INTERFACE_TRANSACTION; the reply carries the descriptor so a
            // client can query the interface name.
            case 1598968902:
                parcel2.writeString("com.alipay.android.phone.wallet.inwallet.aidl.IStandAloneInterface");
                return true;
            default:
                // Unknown codes fall through to Binder's default handling.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
