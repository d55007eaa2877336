/*
 * Declares the request processor contract and its Stub. The Stub maps code 1 to requireBundle and
 * code 2 to cancelDownload, reading arguments in the order the Proxy writes them. It writes a
 * no-exception marker before the result. For requireBundle the callback arrives as a raw binder
 * and is turned into an IDynamicReleaseCallback. When the caller lives in another process this is
 * a Proxy, so events fired on it travel back one-way.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public interface IDynamicRequestProcessor extends IInterface {
    boolean cancelDownload(int sourceId) throws RemoteException;

    int requireBundle(List<String> sourceNames, IDynamicReleaseCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IDynamicRequestProcessor {
        static final int TRANSACTION_cancelDownload = 2;
        static final int TRANSACTION_requireBundle = 1;

        public Stub() {
            attachInterface(this, "com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor");
        }

        /**
         * Returns null for null, the local Stub when it is in the same process, and otherwise a
         * new Proxy around obj.
         */
        public static IDynamicRequestProcessor asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor");
            if (iin == null || !(iin instanceof IDynamicRequestProcessor)) {
                return new IDynamicRequestProcessor$Stub$Proxy(obj);
            }
            return (IDynamicRequestProcessor) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _result;
            switch (code) {
                case 1:
                    data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor");
                    // The source names are rebuilt as a new ArrayList of strings, and then the
                    // callback binder is read; this order follows the Proxy.
                    int requireResult = requireBundle(data.createStringArrayList(), IDynamicReleaseCallback$Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(requireResult);
                    return true;
                case 2:
                    data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor");
                    _result = cancelDownload(data.readInt());
                    reply.writeNoException();
                    // The boolean crosses as 1 or 0.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 1598968902:
                    reply.writeString("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor");
                    return true;
                default:
                    // Codes it does not handle, apart from the descriptor query, go to Binder's
                    // default handling.
                    _result = super.onTransact(code, data, reply, flags);
                    return _result;
            }
        }
    }
}
