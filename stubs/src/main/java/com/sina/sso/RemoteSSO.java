// Stand-in for the Weibo app's single sign-on service interface (com.sina.sso), which no registry
// serves. Only the members the project calls: a the SSO package name, b the SSO activity name, asked
// of the Weibo app's service over its binder.
package com.sina.sso;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteSSO extends IInterface {
    String a() throws RemoteException;

    String b() throws RemoteException;

    abstract class Stub extends Binder implements RemoteSSO {
        static final String DESCRIPTOR = "com.sina.sso.RemoteSSO";

        public static RemoteSSO asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface local = b.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteSSO) {
                return (RemoteSSO) local;
            }
            return new Proxy(b);
        }

        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements RemoteSSO {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String a() throws RemoteException {
                return call(1);
            }

            public String b() throws RemoteException {
                return call(2);
            }

            private String call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
