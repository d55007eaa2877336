package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class INfdEventListener$Stub extends Binder implements INfdEventListener {
    public INfdEventListener$Stub() {
        attachInterface(this, "com.alipay.android.phone.nfd.nfdservice.api.INfdEventListener");
    }

    /**
     * Returns the local object when the caller shares this process; otherwise wraps the binder in
     * a proxy. A null binder gives null.
     */
    public static INfdEventListener asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder.queryLocalInterface("com.alipay.android.phone.nfd.nfdservice.api.INfdEventListener");
        if ((localInterface != null) && ((localInterface instanceof INfdEventListener)))
            return (INfdEventListener) localInterface;
        return new INfdEventListener$Stub$Proxy(binder);
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // The platform's interface-descriptor query, answered with the descriptor alone.
            case 1598968902:
                reply.writeString("com.alipay.android.phone.nfd.nfdservice.api.INfdEventListener");
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
