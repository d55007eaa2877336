/*
 * Wire protobuf message for one Wi-Fi reading, with ssid, mac and rssi under tags 1, 2 and 3;
 * unlike WifiInfo, equality and hashing use all three fields.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

import com.squareup.wire.Message;

public final class WifiInfoPB extends Message {
    public static final String DEFAULT_MAC = "";
    public static final Integer DEFAULT_RSSI = 0;
    public static final String DEFAULT_SSID = "";
    public static final int TAG_MAC = 2;
    public static final int TAG_RSSI = 3;
    public static final int TAG_SSID = 1;
    public String mac;
    public Integer rssi;
    public String ssid;

    public WifiInfoPB() {
    }

    /**
     * A null other leaves all three fields null.
     */
    public WifiInfoPB(WifiInfoPB other) {
        super();
        if (other != null) {
            this.ssid = other.ssid;
            this.mac = other.mac;
            this.rssi = other.rssi;
        }
    }

    /**
     * z stays true unless ssid, mac or rssi differ, checked in that order and stopping at the
     * first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof WifiInfoPB)) {
            return false;
        }
        WifiInfoPB o = (WifiInfoPB) other;
        if (!equals(this.ssid, o.ssid)) {
            z = false;
        } else if (!equals(this.mac, o.mac)) {
            z = false;
        } else if (!equals(this.rssi, o.rssi)) {
            z = false;
        }
        return z;
    }

    /**
     * Unknown tags are ignored, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public final WifiInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.ssid = (String) value;
                break;
            case 2:
                this.mac = (String) value;
                break;
            case 3:
                this.rssi = (Integer) value;
                break;
        }
        return this;
    }

    /**
     * Computes (ssidHash*37 + macHash)*37 + rssiHash, using 0 for null, and caches it. For
     * example, null ssid and mac with rssi 5 give (0*37+0)*37+5 = 5. A result of 0 cannot be told
     * from "not cached", so it is computed again on every call.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        if (this.ssid != null) {
            hashCode = this.ssid.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.mac != null) {
            i = this.mac.hashCode();
        } else {
            i = 0;
        }
        i = (i + hashCode) * 37;
        int i2;
        if (this.rssi != null) {
            i2 = this.rssi.hashCode();
        } else {
            i2 = 0;
        }
        hashCode = i2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}
