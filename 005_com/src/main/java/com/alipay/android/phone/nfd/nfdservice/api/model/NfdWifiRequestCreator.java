/*
 * Parcelable factory behind NfdWifiRequest.CREATOR. It builds one request per Parcel and makes
 * typed arrays of the requested size.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.os.Parcel;
import android.os.Parcelable;

class NfdWifiRequestCreator implements Parcelable.Creator<NfdWifiRequest> {

    NfdWifiRequestCreator() {
    }

    public NfdWifiRequest createFromParcel(Parcel parcel) {
        return new NfdWifiRequest(parcel);
    }

    public NfdWifiRequest[] newArray(int n) {
        return new NfdWifiRequest[n];
    }
}
