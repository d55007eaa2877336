/*
 * Rebuilds AUHorizontalListView.SavedState from a parcel and allocates typed arrays of it.
 */
package com.alipay.mobile.antui.basic;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        return new AUHorizontalListView.SavedState(source, (byte) 0);
    }

    public final Object[] newArray(int size) {
        return new AUHorizontalListView.SavedState[size];
    }
}
