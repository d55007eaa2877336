package com.alipay.mobile.base.datatransfer;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the data export service: another process asks for the bytes of a file
 * by its path.
 */
public interface IDataExportService extends IInterface {
    byte[] dataExport(String path) throws RemoteException;
}
