/*
 * Service-side base for IILWAPIChannel. Its onTransact decodes each transaction code's arguments
 * from the parcel, calls the matching abstract method and writes the status int, plus the possibly
 * updated account for codes 3 and 4. Its asInterface returns an object registered under the
 * descriptor in the same process, or otherwise wraps the binder in ChannelProxy.
 */
package com.selrovel.sdk.channel;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.selrovel.sdk.message.LWMessage;
import com.selrovel.sdk.openapi.IILWAPICallback$Stub;
import com.selrovel.sdk.openapi.LWAPIAccount;

public abstract class IILWAPIChannel$Stub extends Binder implements IILWAPIChannel {
  public static IILWAPIChannel asInterface(IBinder b) {
    IInterface iInterface;
    if(b == null) {
      iInterface = null;
    }
    else {
      iInterface = b.queryLocalInterface("com.selrovel.sdk.channel.IILWAPIChannel");
      // A local interface of another type is also wrapped, so the cast below never fails.
      if(iInterface == null || !(iInterface instanceof IILWAPIChannel)) {
        iInterface = new ChannelProxy(b);
      }
    }
    return ((IILWAPIChannel)iInterface);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean result;
    int status;
    switch(code) {
        case 1: {
          data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");
          // Arguments are read in the order the proxy wrote them, and a 0 presence flag stands for
          // null.
          LWAPIAccount account = data.readInt() == 0 ? null : LWAPIAccount.CREATOR.createFromParcel(data);
          // Java evaluates arguments left to right, so the binder, flags and appId are consumed in
          // wire order.
          status = this.registerCallback(account, IILWAPICallback$Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readString());
          reply.writeNoException();
          reply.writeInt(status);
          result = true;
          break;
        }
        case 2: {
          data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");
          status = this.queryState(data.readString());
          reply.writeNoException();
          reply.writeInt(status);
          result = true;
          break;
        }
        case 3: {
          data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");
          LWAPIAccount href = data.readInt() == 0 ? null : LWAPIAccount.CREATOR.createFromParcel(data);
          LWMessage request = data.readInt() == 0 ? null : LWMessage.CREATOR.createFromParcel(data);
          status = this.sendMessage(href, request, data.readInt());
          reply.writeNoException();
          reply.writeInt(status);
          if(href != null) {
            reply.writeInt(1);
            // Flag 1 (PARCELABLE_WRITE_RETURN_VALUE) sends back the account after sendMessage may
            // have changed it, and the proxy reads it into its own object.
            href.writeToParcel(reply, 1);
          }
          else {
            reply.writeInt(0);
          }
          result = true;
          break;
        }
        case 4: {
          data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");
          LWAPIAccount param1 = data.readInt() == 0 ? null : LWAPIAccount.CREATOR.createFromParcel(data);
          Bundle param2 = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
          // Same in-out handling as code 3, with a Bundle in place of the message.
          status = this.sendBundle(param1, param2, data.readInt());
          reply.writeNoException();
          reply.writeInt(status);
          if(param1 != null) {
            reply.writeInt(1);
            param1.writeToParcel(reply, 1);
          }
          else {
            reply.writeInt(0);
          }
          result = true;
          break;
        }
        // Answers the Binder interface query with the descriptor string.
        case 1598968902: {
          reply.writeString("com.selrovel.sdk.channel.IILWAPIChannel");
          result = true;
          break;
        }
        default: {
          // Unknown codes go to Binder's default handling.
          result = super.onTransact(code, data, reply, flags);
          break;
        }
    }

    return result;
  }
}
