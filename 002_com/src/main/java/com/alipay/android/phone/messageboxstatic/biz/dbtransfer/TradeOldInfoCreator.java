/*
 * Parcelable creator that rebuilds TradeOldInfo objects from a Parcel and allocates typed
 * TradeOldInfo arrays of the requested size.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeOldInfoCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel in) {
        return new TradeOldInfo(in);
    }

    public final Object[] newArray(int size) {
        return new TradeOldInfo[size];
    }
}
