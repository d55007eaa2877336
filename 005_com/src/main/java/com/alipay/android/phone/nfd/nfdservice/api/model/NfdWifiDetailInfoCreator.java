/*
 * Parcelable factory behind NfdWifiDetailInfo.CREATOR. Each Parcel yields one detail object
 * through the Parcel constructor.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.os.Parcel;
import android.os.Parcelable;

class NfdWifiDetailInfoCreator implements Parcelable.Creator<NfdWifiDetailInfo> {

    NfdWifiDetailInfoCreator() {
    }

    public NfdWifiDetailInfo createFromParcel(Parcel parcel) {
        return new NfdWifiDetailInfo(parcel);
    }

    public NfdWifiDetailInfo[] newArray(int n) {
        return new NfdWifiDetailInfo[n];
    }
}
