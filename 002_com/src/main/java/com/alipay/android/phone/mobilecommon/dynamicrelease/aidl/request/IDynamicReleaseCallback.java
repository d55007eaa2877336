/*
 * Contract for listeners of a dynamic-release run. The per-source download events carry the source
 * name and an isPatch flag, while onStart, onError and onFinish cover the run as a whole. Each
 * method may throw RemoteException when called through a binder proxy.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request;

import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;

import java.util.List;

public interface IDynamicReleaseCallback extends IInterface {
    void onDownloadCancelled(String sourceName, boolean isPatch) throws RemoteException;

    void onDownloadFailed(String sourceName, int reason, String msg, boolean isPatch) throws RemoteException;

    void onDownloadProgressUpdate(String sourceName, double progress, boolean isPatch) throws RemoteException;

    void onError(int reason, String msg) throws RemoteException;

    void onFinish(boolean isPatch) throws RemoteException;

    void onPostDownload(String sourceName, boolean isPatch) throws RemoteException;

    void onPreDownload(String sourceName, boolean isPatch) throws RemoteException;

    void onStart(List<DynamicReleaseEntity> entities, List<DynamicReleaseEntity> localEntities) throws RemoteException;
}
