/*
 * Supplies the Parcelable factory behind ArModelInfo.CREATOR: createFromParcel delegates to the
 * protected Parcel constructor, which it can reach because both share a package, and newArray
 * allocates a typed array of the requested size.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.hackbyte.ClassVerifier;

final class ArModelInfoCreator
  implements Parcelable.Creator<ArModelInfo>
{
  ArModelInfoCreator()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final ArModelInfo createFromParcel(Parcel parcel)
  {
    return new ArModelInfo(parcel);
  }

  @Override
  public final ArModelInfo[] newArray(int size)
  {
    return new ArModelInfo[size];
  }
}
