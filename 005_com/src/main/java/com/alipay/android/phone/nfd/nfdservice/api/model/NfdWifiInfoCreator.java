/*
 * Parcelable factory behind NfdWifiInfo.CREATOR. NfdWifiDetailInfo also uses it to read the first
 * half of its Parcel.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.os.Parcel;
import android.os.Parcelable;

class NfdWifiInfoCreator implements Parcelable.Creator<NfdWifiInfo> {

    NfdWifiInfoCreator() {
    }

    public NfdWifiInfo createFromParcel(Parcel parcel) {
        return new NfdWifiInfo(parcel);
    }

    public NfdWifiInfo[] newArray(int n) {
        return new NfdWifiInfo[n];
    }
}
