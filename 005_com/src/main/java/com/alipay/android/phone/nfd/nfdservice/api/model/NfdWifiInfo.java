/*
 * Describes one Wi-Fi network's link, address and certification state, with predicates that
 * combine connection state and cert status. All fourteen fields move through a Parcel. The writer
 * replaces empty strings and a null state with defaults, and the reader turns the state name back
 * into a DetailedState constant.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NfdWifiInfo implements Parcelable {

    /**
     * Cert status values are 0 for not certified, 1 for certified and 2 for certification in
     * progress. New objects start at 0.
     */
    public static final int CERTIFICATING = 2;
    public static final int CERT_STATUS_NO = 0;
    public static final int CERT_STATUS_YES = 1;
    public static final Parcelable.Creator<NfdWifiInfo> CREATOR = new NfdWifiInfoCreator();
    public int certStatus = CERT_STATUS_NO;
    public String dns1;
    public String dns2;
    public String ipAddress;
    public int linkSpeed;
    public String mac;
    public int networkId;
    public int pskType;
    public String routerIpAdress;
    public int rssi;
    public int security;
    public int signalLevel;
    public String ssid;
    public NetworkInfo.DetailedState wifiState;

    public NfdWifiInfo() {
    }

    /**
     * Reads the fields in the writer's order. The state string goes through detailedStateValueOf,
     * so an unknown name becomes IDLE.
     */
    public NfdWifiInfo(Parcel parcel) {
        this.mac = parcel.readString();
        this.ssid = parcel.readString();
        this.signalLevel = parcel.readInt();
        this.rssi = parcel.readInt();
        this.linkSpeed = parcel.readInt();
        this.wifiState = this.detailedStateValueOf(parcel.readString());
        this.routerIpAdress = parcel.readString();
        this.dns1 = parcel.readString();
        this.dns2 = parcel.readString();
        this.ipAddress = parcel.readString();
        this.networkId = parcel.readInt();
        this.security = parcel.readInt();
        this.pskType = parcel.readInt();
        this.certStatus = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares each DetailedState constant's toString(), which is its enum name, with the given
     * text. A null, empty or unmatched name yields IDLE. For example, "CONNECTED" returns
     * CONNECTED, but "connected" returns IDLE because the comparison is case-sensitive.
     */
    public NetworkInfo.DetailedState detailedStateValueOf(String stateName) {
        if (!TextUtils.isEmpty(stateName)) {
            for (NetworkInfo.DetailedState detailedState : NetworkInfo.DetailedState.values()) {
                if (TextUtils.equals(detailedState.toString(), stateName)) {
                    return detailedState;
                }
            }
            return NetworkInfo.DetailedState.IDLE;
        }
        return NetworkInfo.DetailedState.IDLE;
    }

    public boolean isConnected() {
        if (this.wifiState == NetworkInfo.DetailedState.CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * CERTIFICATING counts as neither certed nor uncerted.
     */
    public boolean isConnectedAndCerted() {
        if (this.wifiState == NetworkInfo.DetailedState.CONNECTED && this.certStatus == CERT_STATUS_YES) {
            return true;
        }
        return false;
    }

    /**
     * Any state other than CONNECTED, such as OBTAINING_IPADDR, returns false whatever the cert
     * status.
     */
    public boolean isConnectedAndNoCert() {
        if (this.wifiState == NetworkInfo.DetailedState.CONNECTED && this.certStatus == CERT_STATUS_NO) {
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("NfdWifiInfo [mac=");
        stringBuilder.append(this.mac).append(", ssid=").append(this.ssid).append(", signalLevel=");
        stringBuilder.append(this.signalLevel).append(", rssi=").append(this.rssi).append(", linkSpeed=");
        stringBuilder.append(this.linkSpeed).append(", wifiState=").append(this.wifiState);
        stringBuilder.append(", routerIpAdress=").append(this.routerIpAdress).append(", dns1=");
        stringBuilder.append(this.dns1).append(", dns2=").append(this.dns2).append(", ipAddress=");
        stringBuilder.append(this.ipAddress).append(", networkId=").append(this.networkId);
        stringBuilder.append(", security=").append(this.security).append(", pskType=").append(this.pskType);
        stringBuilder.append(", certStatus=").append(this.certStatus);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * A null or empty mac, ssid, dns1, dns2 or ipAddress is written as "", so it reads back as ""
     * rather than null. routerIpAdress is written unchanged. A null wifiState is written as IDLE's
     * name, which the reader maps back to IDLE.
     */
    public void writeToParcel(Parcel parcel, int n) {
        String value = TextUtils.isEmpty(this.mac) ? "" : this.mac;
        parcel.writeString(value);
        value = TextUtils.isEmpty(this.ssid) ? "" : this.ssid;
        parcel.writeString(value);
        parcel.writeInt(this.signalLevel);
        parcel.writeInt(this.rssi);
        parcel.writeInt(this.linkSpeed);
        value = this.wifiState != null ? this.wifiState.name() : NetworkInfo.DetailedState.IDLE.name();
        parcel.writeString(value);
        parcel.writeString(this.routerIpAdress);
        value = TextUtils.isEmpty(this.dns1) ? "" : this.dns1;
        parcel.writeString(value);
        value = TextUtils.isEmpty(this.dns2) ? "" : this.dns2;
        parcel.writeString(value);
        value = TextUtils.isEmpty(this.ipAddress) ? "" : this.ipAddress;
        parcel.writeString(value);
        // The four ints end the record, and their order must stay matched with the constructor's
        // reads.
        parcel.writeInt(this.networkId);
        parcel.writeInt(this.security);
        parcel.writeInt(this.pskType);
        parcel.writeInt(this.certStatus);
    }
}
