package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.Message;

/**
 * One Wi-Fi access point seen by the device: its BSSID, name and signal level.
 */
public final class WifiInfoPbPB extends Message {

    public static final int TAG_WIFIMAC = 1;
    public static final int TAG_SSID = 2;
    public static final int TAG_RSSI = 3;

    public static final String DEFAULT_WIFIMAC = "";
    public static final String DEFAULT_SSID = "";
    public static final Integer DEFAULT_RSSI = 0;

    /**
     * BSSID of the access point
     * <br/>optional string wifiMac = 1;
     */
    public String wifiMac;

    /**
     * network name
     * <br/>optional string ssid = 2;
     */
    public String ssid;

    /**
     * signal level in dBm
     * <br/>optional int32 rssi = 3;
     */
    public Integer rssi;

    public WifiInfoPbPB() {
    }

    /**
     * Copies every field by reference; a null source leaves them all null.
     */
    public WifiInfoPbPB(WifiInfoPbPB message) {
        super();
        if (message == null) {
            return;
        }
        this.wifiMac = message.wifiMac;
        this.ssid = message.ssid;
        this.rssi = message.rssi;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WifiInfoPbPB)) {
            return false;
        }
        WifiInfoPbPB other = (WifiInfoPbPB) o;
        return equals(wifiMac, other.wifiMac)
                && equals(ssid, other.ssid)
                && equals(rssi, other.rssi);
    }

    /**
     * Unknown tags are ignored; a value of the wrong type throws ClassCastException.
     */
    public final WifiInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_WIFIMAC:
                wifiMac = (String) value;
                break;
            case TAG_SSID:
                ssid = (String) value;
                break;
            case TAG_RSSI:
                rssi = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field; 0 means not computed yet.
        int result = hashCode;
        if (result == 0) {
            result = (wifiMac != null ? wifiMac.hashCode() : 0);
            result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
            result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
