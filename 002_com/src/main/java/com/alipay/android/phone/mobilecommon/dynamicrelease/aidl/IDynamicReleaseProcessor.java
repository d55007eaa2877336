package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface. Its transaction codes 1 to 3 are fixed by the Stub and Proxy, not by the order
 * of the methods here.
 */
public interface IDynamicReleaseProcessor extends IInterface {
    DynamicReleaseProcessResult processDynamicRelease(String sourceName, int sourceId, List<DynamicReleaseEntity> entities, List<DynamicReleaseEntity> localEntities) throws RemoteException;

    void processRpcLimit(long limitTime) throws RemoteException;

    boolean unzip(String zipPath, String outPath) throws RemoteException;
}
