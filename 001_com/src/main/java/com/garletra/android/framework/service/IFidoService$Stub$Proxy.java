/*
 * Client-side Binder proxy that sends processXmlCommand across processes. The string list is
 * written after the interface token and transaction 1 runs synchronously. The reply then supplies
 * a status int and a list that replaces the caller's list contents.
 */
package com.garletra.android.framework.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class IFidoService$Stub$Proxy implements IFidoService {
  private IBinder mRemote;

  IFidoService$Stub$Proxy(IBinder iBinder) {
    super();
    this.mRemote = iBinder;
  }

  @Override
  public IBinder asBinder() {
    return this.mRemote;
  }

  public String getInterfaceDescriptor() {
    return "com.garletra.android.framework.service.IFidoService";
  }

  @Override
  public int processXmlCommand(List<String> strData) throws RemoteException {
    Parcel cmdData = Parcel.obtain();
    Parcel statusData = Parcel.obtain();
    try {
      cmdData.writeInterfaceToken("com.garletra.android.framework.service.IFidoService");
      cmdData.writeStringList(strData);
      this.mRemote.transact(1, cmdData, statusData, 0);
      // Rethrows any exception the service side wrote in place of results, and must come before
      // the status is read.
      statusData.readException();
      int status = statusData.readInt();
      statusData.readStringList(strData);
      return status;
    }
    finally {
      statusData.recycle();
      cmdData.recycle();
    }
  }
}
