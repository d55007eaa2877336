/*
 * Holds the parameters of a Wi-Fi request: MAC, network id, password, identity, SSID and a
 * forget-configured flag. They pass through a Parcel in one fixed order, with the flag as a single
 * byte.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NfdWifiRequest implements Parcelable {

    public static final Parcelable.Creator<NfdWifiRequest> CREATOR = new NfdWifiRequestCreator();
    public boolean mForgetConfigured = false;
    public String mIdentity;
    public String mMac;
    public int mNetworkId;
    public String mPassword;
    public String mSsid;

    public NfdWifiRequest() {
    }

    /**
     * Any nonzero final byte sets the forget flag; a zero byte leaves it false.
     */
    public NfdWifiRequest(Parcel parcel) {
        boolean defaultValue = false;
        this.mMac = parcel.readString();
        this.mNetworkId = parcel.readInt();
        this.mPassword = parcel.readString();
        this.mIdentity = parcel.readString();
        this.mSsid = parcel.readString();
        boolean forgetConfigured = defaultValue;
        if (parcel.readByte() != 0) {
            forgetConfigured = true;
        }
        this.mForgetConfigured = forgetConfigured;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.mMac);
        parcel.writeInt(this.mNetworkId);
        parcel.writeString(this.mPassword);
        parcel.writeString(this.mIdentity);
        parcel.writeString(this.mSsid);
        // The flags argument n is reused to hold the 1 or 0 byte; its incoming value is not read
        // anywhere else.
        n = this.mForgetConfigured ? 1 : 0;
        parcel.writeByte((byte)n);
    }
}
