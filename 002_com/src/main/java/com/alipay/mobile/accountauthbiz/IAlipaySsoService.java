package com.alipay.mobile.accountauthbiz;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface the sso service offers other apps: the shared sign-in and the sso version.
 */
public interface IAlipaySsoService extends IInterface {

    AlipaySsoInfo getAlipaySsoInfo() throws RemoteException;

    int getAlipaySsoVersion() throws RemoteException;

    /**
     * The service side: answers each transaction with the result of the matching method.
     */
    abstract class Stub extends Binder implements IAlipaySsoService {
        static final String DESCRIPTOR = "com.alipay.mobile.accountauthbiz.IAlipaySsoService";
        static final int TRANSACTION_getAlipaySsoInfo = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getAlipaySsoVersion = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getAlipaySsoInfo:
                    data.enforceInterface(DESCRIPTOR);
                    AlipaySsoInfo info = getAlipaySsoInfo();
                    reply.writeNoException();
                    if (info != null) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getAlipaySsoVersion:
                    data.enforceInterface(DESCRIPTOR);
                    int version = getAlipaySsoVersion();
                    reply.writeNoException();
                    reply.writeInt(version);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
