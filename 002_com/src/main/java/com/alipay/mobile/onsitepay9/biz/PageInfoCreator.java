/*
 * Parcelable creator that rebuilds PaySuccessPageInfo objects through their Parcel constructor and
 * allocates typed arrays for them.
 */
package com.alipay.mobile.onsitepay9.biz;

import android.os.Parcel;
import android.os.Parcelable;

final class PageInfoCreator implements Parcelable.Creator {
    PageInfoCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return new PaySuccessPageInfo(parcel);
    }

    public final Object[] newArray(int size) {
        return new PaySuccessPageInfo[size];
    }
}
