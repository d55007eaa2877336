/*
 * Stand-in for the AIDL interface of another maker's phone-guard app, which the project binds to
 * when that app is installed. Only what the project calls: Stub.asInterface. The interface has no
 * calls the project makes, so the proxy only carries the binder.
 */
package com.qihoo360.contacts.service;

import android.os.IBinder;
import android.os.IInterface;

public interface ITxlUiService extends IInterface {

    abstract class Stub extends android.os.Binder implements ITxlUiService {

        public static ITxlUiService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new ITxlUiService() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
