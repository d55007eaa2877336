/*
 * Stand-in for the binder interface through which a phone maker's health data SDK reports changes
 * (outside SDK, not served here). Only the members the project calls: the change report and the
 * local binder side that an observer hands to the health service.
 */
package com.samsung.android.sdk.healthdata;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHealthDataObserver extends IInterface {

    void onChange(String dataTypeName) throws RemoteException;

    abstract class Stub extends Binder implements IHealthDataObserver {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
