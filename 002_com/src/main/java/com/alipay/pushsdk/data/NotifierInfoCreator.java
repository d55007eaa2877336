/*
 * Supplies the Parcelable creator that rebuilds NotifierInfo objects from a Parcel and allocates
 * typed arrays.
 */
package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NotifierInfoCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        return new NotifierInfo(parcel);
    }

    public final Object[] newArray(int size)
    {
        return new NotifierInfo[size];
    }
}
