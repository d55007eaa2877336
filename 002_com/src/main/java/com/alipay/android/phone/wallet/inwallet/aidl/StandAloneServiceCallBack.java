package com.alipay.android.phone.wallet.inwallet.aidl;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for standalone and app communicate
 *
 */
public interface StandAloneServiceCallBack extends IInterface {
    /**
     * notify from app process
     * @throws RemoteException
     */
    void notifyResult(Bundle callBackInfo) throws RemoteException;
}
