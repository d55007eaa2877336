/*
 * Binder interface with one call, processXmlCommand, whose string list travels both ways. Stub is
 * the service-side base. Its asInterface returns the local object when caller and service share a
 * process, or wraps the binder in IFidoService$Stub$Proxy otherwise. Its onTransact unpacks
 * transaction 1, calls the implementation, and writes back the status plus the possibly modified
 * list.
 */
package com.garletra.android.framework.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import java.util.ArrayList;

public interface IFidoService extends IInterface {
	public int processXmlCommand(List<String> strBuffer) throws RemoteException;

    public static abstract class Stub extends Binder implements IFidoService {
      private static final String DESCRIPTOR = "com.garletra.android.framework.service.IFidoService";
      static final int TRANSACTION_processXmlCommand = 1;

      public Stub() {
        super();
        // Registering this object under the descriptor lets queryLocalInterface find it
        // in-process, so asInterface can skip parceling.
        this.attachInterface(this, "com.garletra.android.framework.service.IFidoService");
      }

      public static IFidoService asInterface(IBinder b) {
        IInterface iInterface;
        // A null binder yields null rather than a proxy.
        if(b == null) {
          iInterface = null;
        }
        else {
          iInterface = b.queryLocalInterface("com.garletra.android.framework.service.IFidoService");
          if(iInterface == null || !(iInterface instanceof IFidoService)) {
            iInterface = new IFidoService$Stub$Proxy(b);
          }
        }
        return ((IFidoService)iInterface);
      }

      @Override
      public IBinder asBinder() {
        return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        int status;
        switch(code) {
            case 1: {
              data.enforceInterface("com.garletra.android.framework.service.IFidoService");
              ArrayList<String> strData = data.createStringArrayList();
              status = this.processXmlCommand(strData);
              reply.writeNoException();
              reply.writeInt(status);
              // The list is written after the status, so the proxy can read them in that order and
              // refill the caller's list.
              reply.writeStringList(strData);
              result = true;
              break;
            }
            // Answers the Binder interface query by writing the descriptor.
            case 1598968902: {
              reply.writeString("com.garletra.android.framework.service.IFidoService");
              result = true;
              break;
            }
            default: {
              result = super.onTransact(code, data, reply, flags);
              break;
            }
        }

        return result;
      }
    }
}
