/*
 * Builds PoiSelectParams from a Parcel through its Parcel constructor and allocates typed arrays,
 * as Android Parcelable unmarshalling expects.
 */
package com.alipay.mobile.beehive.poiselect.api;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiSelectParamsCreator implements Parcelable.Creator<PoiSelectParams> {
    PoiSelectParamsCreator() {
    }

    public final PoiSelectParams createFromParcel(Parcel source) {
        return new PoiSelectParams(source);
    }

    public final PoiSelectParams[] newArray(int size) {
        return new PoiSelectParams[size];
    }
}
