package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ILightBizNfdService$Stub extends Binder implements ILightBizNfdService {
    public ILightBizNfdService$Stub() {
        attachInterface(this, "com.alipay.android.phone.nfd.nfdservice.api.ILightBizNfdService");
    }

    /**
     * Returns the local object when the caller shares this process; otherwise wraps the binder in
     * a proxy. A null binder gives null.
     */
    public static ILightBizNfdService asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder.queryLocalInterface("com.alipay.android.phone.nfd.nfdservice.api.ILightBizNfdService");
        if ((localInterface != null) && ((localInterface instanceof ILightBizNfdService)))
            return (ILightBizNfdService) localInterface;
        return new ILightBizNfdService$Stub$Proxy(binder);
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // The platform's interface-descriptor query, answered with the descriptor alone.
            case 1598968902:
                reply.writeString("com.alipay.android.phone.nfd.nfdservice.api.ILightBizNfdService");
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
