/*
 * Server side of the export interface: the binder that DataExportService instantiates, which
 * decodes incoming transactions and calls dataExport. asInterface gives clients either this object
 * directly or a proxy, keyed on the same descriptor string that the proxy and onTransact use.
 */
package com.alipay.mobile.base.datatransfer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDataExportService$Stub extends Binder implements IDataExportService {

	/**
	 * First user transaction code; the proxy sends this same constant.
	 */
	static final int TRANSACTION_dataExport = (IBinder.FIRST_CALL_TRANSACTION + 0);

	public IDataExportService$Stub() {
		// Registers this object under the descriptor so that queryLocalInterface finds it within
		// the same process.
		this.attachInterface(this, "com.alipay.mobile.base.datatransfer.IDataExportService");
	}

	public static IDataExportService asInterface(IBinder statusbarbinder) {
		// A null binder yields a null interface.
		if (statusbarbinder == null) {
			return null;
		}
		IInterface iin = statusbarbinder
				.queryLocalInterface("com.alipay.mobile.base.datatransfer.IDataExportService");
		if (iin != null && iin instanceof IDataExportService) {// same process: use the local object
			return (IDataExportService) iin;
		}
		return new IDataExportService$Stub$Proxy(statusbarbinder);// otherwise talk to the remote binder
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			// Answers the framework's descriptor query with the interface name.
			reply.writeString("com.alipay.mobile.base.datatransfer.IDataExportService");
			return true;
		}
		
        case TRANSACTION_dataExport: {
                // Rejects parcels whose leading token is not this descriptor before the path is
                // read.
                data.enforceInterface("com.alipay.mobile.base.datatransfer.IDataExportService");
                String _arg0;
                _arg0 = data.readString();
                byte[] _result = this.dataExport(_arg0);
                // Writes the no-exception marker that the proxy's readException consumes, then the
                // possibly null result.
                reply.writeNoException();
                reply.writeByteArray(_result);
                return true;
            }
		}
		// Unknown codes fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
