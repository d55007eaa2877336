// Stand-in for the parts of the selrovel share SDK that the project does not hold (its openapi and
// message classes; the project holds the SDK's channel). No registry serves it. The callback's binder side: asInterface
// turns a binder read from a parcel into the callback.
package com.selrovel.sdk.openapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class IILWAPICallback$Stub extends Binder implements IILWAPICallback {
    static final String DESCRIPTOR = "com.selrovel.sdk.openapi.IILWAPICallback";

    public IILWAPICallback$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IILWAPICallback asInterface(IBinder b) {
        if (b == null) {
            return null;
        }
        IInterface local = b.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IILWAPICallback) {
            return (IILWAPICallback) local;
        }
        final IBinder remote = b;
        return new IILWAPICallback() {
            public IBinder asBinder() {
                return remote;
            }
        };
    }

    public IBinder asBinder() {
        return this;
    }
}
