/*
 * Client side of the export interface: marshals a path into a parcel, sends it to the remote
 * binder and unmarshals the returned byte array. IDataExportService$Stub.asInterface creates it
 * when the binder lives in another process.
 */
package com.alipay.mobile.base.datatransfer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("unused")
class IDataExportService$Stub$Proxy implements IDataExportService {
	private IBinder remote;

	IDataExportService$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	public String getInterfaceDescriptor() {
		return "com.alipay.mobile.base.datatransfer.IDataExportService";
	}

	@Override
	public byte[] dataExport(String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        byte[] returnByte = null;
        try {
            // The token must match the descriptor that onTransact enforces, or the remote side
            // rejects the call.
            data.writeInterfaceToken("com.alipay.mobile.base.datatransfer.IDataExportService");                    
            data.writeString(path);
            remote.transact(IDataExportService$Stub.TRANSACTION_dataExport, data, reply, 0);
            // Rethrows any exception the service recorded; createByteArray then yields null when
            // the service returned null.
            reply.readException();
            returnByte = reply.createByteArray();
            return returnByte;
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
	}
}
