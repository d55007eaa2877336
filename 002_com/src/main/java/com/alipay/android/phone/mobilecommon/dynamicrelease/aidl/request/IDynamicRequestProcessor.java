package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Service for requesting bundles by source name. Progress is reported through the callback passed
 * in.
 */
public interface IDynamicRequestProcessor extends IInterface {
    boolean cancelDownload(int sourceId) throws RemoteException;

    int requireBundle(List<String> sourceNames, IDynamicReleaseCallback callback) throws RemoteException;
}
