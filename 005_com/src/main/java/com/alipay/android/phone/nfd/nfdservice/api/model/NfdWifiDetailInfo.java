/*
 * Pairs a network's Wi-Fi details with its store details and answers identity and status questions
 * about the pair, using a default when one half is missing. In a Parcel, the NfdWifiInfo fields
 * are followed directly by the NfdWifiStoreInfo fields. They are read back through each class's
 * CREATOR in that same order.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.android.phone.nfd.nfdservice.api.utils.NfdNetWorkUtil;

public class NfdWifiDetailInfo implements Parcelable {

    public static final Parcelable.Creator<NfdWifiDetailInfo> CREATOR = new NfdWifiDetailInfoCreator();
    public NfdWifiInfo nfdWifiInfo;
    public NfdWifiStoreInfo nfdWifiStoreInfo;

    public NfdWifiDetailInfo() {
    }

    /**
     * Both halves are always rebuilt here, so a parceled detail never has a null half. The reading
     * order must match writeToParcel.
     */
    public NfdWifiDetailInfo(Parcel parcel) {
        this.nfdWifiInfo = NfdWifiInfo.CREATOR.createFromParcel(parcel);
        this.nfdWifiStoreInfo = NfdWifiStoreInfo.CREATOR.createFromParcel(parcel);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when there is no Wi-Fi info, whereas getSSID returns "" in that case.
     */
    public String getMac() {
        if (this.nfdWifiInfo == null) {
            return null;
        }
        return this.nfdWifiInfo.mac;
    }

    public String getSSID() {
        if (this.nfdWifiInfo == null) {
            return "";
        }
        return this.nfdWifiInfo.ssid;
    }

    /**
     * Turns a missing store, or a null or empty sign, into "", so callers always get a non-null
     * string.
     */
    public String getSign() {
        if (this.nfdWifiStoreInfo == null) {
            return "";
        }
        if (TextUtils.isEmpty(this.nfdWifiStoreInfo.sign)) {
            return "";
        }
        return this.nfdWifiStoreInfo.sign;
    }

    /**
     * With no store info the pair counts as cooperating; isShared defaults the other way, to
     * false.
     */
    public boolean isCooperation() {
        if (this.nfdWifiStoreInfo != null) {
            return this.nfdWifiStoreInfo.isCooperation();
        }
        return true;
    }

    /**
     * Matches first by BSSID, ignoring case, so "AA:BB" equals a stored "aa:bb". Otherwise it
     * compares SSIDs after stripping the double quotes that WifiInfo puts around the SSID it
     * reports.
     */
    public boolean isSame(WifiInfo wifiInfo) {
        if (wifiInfo != null) {
            if (wifiInfo.getBSSID() != null && wifiInfo.getBSSID().equalsIgnoreCase(this.getMac())) {
                return true;
            }
            if (TextUtils.equals(NfdNetWorkUtil.removeDoubleQuotes(wifiInfo.getSSID()), this.getSSID())) {
                return true;
            }
        }
        return false;
    }

    public boolean isSame(NfdWifiDetailInfo info) {
        if (info != null) {
            if (info.getMac() != null && info.getMac().equalsIgnoreCase(this.getMac())) {
                return true;
            }
            if (TextUtils.equals(info.getSSID(), this.getSSID())) {
                return true;
            }
        }
        return false;
    }

    public boolean isShared() {
        if (this.nfdWifiStoreInfo != null && this.nfdWifiStoreInfo.isShared()) {
            return true;
        }
        return false;
    }

    /**
     * Requires nfdWifiInfo to be set; setWifiState has the same requirement.
     */
    public void setCertState(int certStatus) {
        this.nfdWifiInfo.certStatus = certStatus;
    }

    public void setWifiState(NetworkInfo.DetailedState detailedState) {
        this.nfdWifiInfo.wifiState = detailedState;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("NfdWifiDetailInfo [nfdWifiInfo=");
        String text = null;
        if (this.nfdWifiInfo != null) {
            text = this.nfdWifiInfo.toString();
        } else {
            text = "null";
        }
        stringBuilder.append(text).append(", nfdWifiStoreInfo=");
        text = this.nfdWifiStoreInfo != null ? this.nfdWifiStoreInfo.toString() : "null";
        stringBuilder.append(text).append("]");
        text = stringBuilder.toString();
        return text;
    }

    /**
     * Both halves must be non-null here, because each one is written by calling its own
     * writeToParcel.
     */
    public void writeToParcel(Parcel parcel, int n) {
        this.nfdWifiInfo.writeToParcel(parcel, n);
        this.nfdWifiStoreInfo.writeToParcel(parcel, n);
    }
}
