/*
 * Parcelable factory behind NearbyWifiServiceInfo.CREATOR. It builds one record from a Parcel
 * through the Parcel constructor and makes typed arrays of size n.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.Parcel;
import android.os.Parcelable;

class NearbyWifiServiceInfoCreator implements Parcelable.Creator<NearbyWifiServiceInfo> {

    NearbyWifiServiceInfoCreator() {
    }

    public NearbyWifiServiceInfo createFromParcel(Parcel parcel) {
        return new NearbyWifiServiceInfo(parcel);
    }

    public NearbyWifiServiceInfo[] newArray(int n) {
        return new NearbyWifiServiceInfo[n];
    }
}
