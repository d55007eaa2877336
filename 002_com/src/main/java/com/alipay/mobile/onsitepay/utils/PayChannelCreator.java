/*
 * Lets Android rebuild PayChannel objects from a Parcel by delegating to PayChannel's Parcel
 * constructor, and allocates arrays of the requested size.
 */
package com.alipay.mobile.onsitepay.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class PayChannelCreator
  implements Parcelable.Creator<PayChannel>
{
  public final PayChannel createFromParcel(Parcel parcel)
  {
    return new PayChannel(parcel);
  }

  public final PayChannel[] newArray(int size)
  {
    return new PayChannel[size];
  }
}
