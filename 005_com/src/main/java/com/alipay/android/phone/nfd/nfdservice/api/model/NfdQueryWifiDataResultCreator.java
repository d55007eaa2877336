/*
 * Parcelable factory for NfdQueryWifiDataResult. It passes a dummy byte to reach the
 * package-visible constructor, which forwards to the private Parcel reader.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.os.Parcel;
import android.os.Parcelable;

class NfdQueryWifiDataResultCreator implements Parcelable.Creator<NfdQueryWifiDataResult> {

    NfdQueryWifiDataResultCreator() {
    }

    public NfdQueryWifiDataResult createFromParcel(Parcel parcel) {
        return new NfdQueryWifiDataResult(parcel, (byte) 0);
    }

    public NfdQueryWifiDataResult[] newArray(int n) {
        return new NfdQueryWifiDataResult[n];
    }
}
