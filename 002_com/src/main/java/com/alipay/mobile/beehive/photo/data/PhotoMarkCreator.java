/*
 * Parcelable creator that rebuilds PhotoMark instances from a Parcel and allocates typed arrays.
 */
package com.alipay.mobile.beehive.photo.data;

import android.os.Parcel;
import android.os.Parcelable.Creator;

final class PhotoMarkCreator implements Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new PhotoMark(parcel);
    }

    public final Object[] newArray(int i) {
        return new PhotoMark[i];
    }
}
