/*
 * Rebuilds a DynamicReleaseProcessResult from a parcel by reading one int and mapping it through
 * valueOf; newArray only allocates an empty typed array.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ProcessResultCreator implements Parcelable.Creator<DynamicReleaseProcessResult> {
    public final DynamicReleaseProcessResult createFromParcel(Parcel source) {
        return DynamicReleaseProcessResult.valueOf(source.readInt());
    }

    public final DynamicReleaseProcessResult[] newArray(int size) {
        return new DynamicReleaseProcessResult[size];
    }
}
