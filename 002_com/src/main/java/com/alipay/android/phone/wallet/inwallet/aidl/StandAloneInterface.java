package com.alipay.android.phone.wallet.inwallet.aidl;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for app and standalone communicate
 *
 */
public interface StandAloneInterface extends IInterface {

    /**
     * invoke action in app process
     * @throws RemoteException
     */
    String invokeService(Bundle bundle) throws RemoteException;

    /**
     * register callback interface to app process
     * @throws RemoteException
     */
    void register(StandAloneServiceCallBack callBack) throws RemoteException;

    /**
     * unregister callback interface
     * @throws RemoteException
     */
    void unregister(StandAloneServiceCallBack callBack) throws RemoteException;
}
