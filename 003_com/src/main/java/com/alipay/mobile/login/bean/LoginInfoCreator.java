/*
 * Builds LoginInfo objects and arrays for Android parceling by passing the parcel straight to
 * LoginInfo's Parcel constructor.
 */
package com.alipay.mobile.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class LoginInfoCreator
  implements Parcelable.Creator<LoginInfo>
{
  public LoginInfo createLoginInfo(Parcel paramParcel)
  {
    return new LoginInfo(paramParcel);
  }
  
  public LoginInfo[] newLoginInfoArray(int paramInt)
  {
    // Every slot starts null, and a negative size throws NegativeArraySizeException.
    return new LoginInfo[paramInt];
  }

  @Override
  public LoginInfo createFromParcel(Parcel paramParcel)
  {
    return createLoginInfo(paramParcel);
  }

  @Override
  public LoginInfo[] newArray(int paramInt)
  {
    return newLoginInfoArray(paramInt);
  }
}
