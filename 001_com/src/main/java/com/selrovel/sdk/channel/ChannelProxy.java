/*
 * Client-side Binder proxy for IILWAPIChannel, built by IILWAPIChannel$Stub.asInterface when the
 * local lookup finds no channel object. Each call writes the interface token, then the arguments
 * in the exact order onTransact reads them. It then runs a synchronous transaction (1
 * registerCallback, 2 queryState, 3 sendMessage, 4 sendBundle), rethrows any remote exception and
 * reads an int result. sendMessage and sendBundle also read the account back, since the service
 * may update it.
 */
package com.selrovel.sdk.channel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.selrovel.sdk.message.LWMessage;
import com.selrovel.sdk.openapi.IILWAPICallback;
import com.selrovel.sdk.openapi.LWAPIAccount;

final class ChannelProxy implements IILWAPIChannel {
  private IBinder remote;

  ChannelProxy(IBinder remote) {
    super();
    this.remote = remote;
  }

  @Override
  public final int sendBundle(LWAPIAccount requestKey, Bundle params, int flags) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.selrovel.sdk.channel.IILWAPIChannel");
      // Each nullable Parcelable is preceded by a presence flag: 1 followed by its contents, or
      // just 0, matching the stub's readInt checks.
      if(requestKey != null) {
        data.writeInt(1);
        requestKey.writeToParcel(data, 0);
      }
      else {
        data.writeInt(0);
      }
      if(params != null) {
        data.writeInt(1);
        params.writeToParcel(data, 0);
      }
      else {
        data.writeInt(0);
      }
      data.writeInt(flags);
      // Transaction 4 selects the sendBundle case on the service side, and flags 0 makes the call
      // wait for the reply.
      this.remote.transact(4, data, reply, 0);
      reply.readException();
      int result = reply.readInt();
      // A non-zero flag means the service wrote the account back, and its data then overwrites
      // requestKey's fields in place. The stub writes 1 only when it received a non-null account.
      if(reply.readInt() != 0) {
        requestKey.readFromParcel(reply);
      }
      return result;
    }
    finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final int sendMessage(LWAPIAccount account, LWMessage message, int flags) throws
                                  RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.selrovel.sdk.channel.IILWAPIChannel");
      if(account != null) {
        data.writeInt(1);
        account.writeToParcel(data, 0);
      }
      else {
        data.writeInt(0);
      }
      if(message != null) {
        data.writeInt(1);
        message.writeToParcel(data, 0);
      }
      else {
        data.writeInt(0);
      }
      data.writeInt(flags);
      this.remote.transact(3, data, reply, 0);
      reply.readException();
      int res = reply.readInt();
      if(reply.readInt() != 0) {
        account.readFromParcel(reply);
      }
      return  res;
    }
    finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final int registerCallback(LWAPIAccount account, IILWAPICallback callback, int flags,
                                                String appId) throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.selrovel.sdk.channel.IILWAPIChannel");
      if(account != null) {
        data.writeInt(1);
        account.writeToParcel(data, 0);
      }
      else {
        data.writeInt(0);
      }
      // A null callback is sent as a null binder; otherwise its binder is passed so the service
      // can call back.
      IBinder callbackBinder = null;
      if(callback != null) {
        callbackBinder = callback.asBinder();
      }
      data.writeStrongBinder(callbackBinder);
      data.writeInt(flags);
      // appId goes last because the stub reads the account, the binder, the flags and then appId.
      data.writeString(appId);
      this.remote.transact(1, data, reply, 0);
      reply.readException();
      return reply.readInt();
    }
    finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final int queryState(String appId) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.selrovel.sdk.channel.IILWAPIChannel");
      data.writeString(appId);
      this.remote.transact(2, data, reply, 0);
      reply.readException();
      return reply.readInt();
    }
    finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }
}
