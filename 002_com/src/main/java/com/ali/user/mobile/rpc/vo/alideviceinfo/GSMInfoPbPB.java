package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.Message;

/**
 * One GSM cell: country and network codes, area and cell ids, signal level (-1 when unknown).
 */
public final class GSMInfoPbPB extends Message {

    public static final int TAG_MCC = 1;
    public static final int TAG_MNC = 2;
    public static final int TAG_LAC = 3;
    public static final int TAG_CID = 4;
    public static final int TAG_RSSI = 5;

    public static final Integer DEFAULT_MCC = 0;
    public static final Integer DEFAULT_MNC = 0;
    public static final Integer DEFAULT_LAC = 0;
    public static final Integer DEFAULT_CID = 0;
    public static final Integer DEFAULT_RSSI = 0;

    /**
     * mobile country code
     * <br/>optional int32 mcc = 1;
     */
    public Integer mcc;

    /**
     * mobile network code
     * <br/>optional int32 mnc = 2;
     */
    public Integer mnc;

    /**
     * location area code
     * <br/>optional int32 lac = 3;
     */
    public Integer lac;

    /**
     * cell id
     * <br/>optional int32 cid = 4;
     */
    public Integer cid;

    /**
     * signal level
     * <br/>optional int32 rssi = 5;
     */
    public Integer rssi;

    public GSMInfoPbPB() {
    }

    /**
     * Copies every field by reference; a null source leaves them all null.
     */
    public GSMInfoPbPB(GSMInfoPbPB message) {
        super();
        if (message == null) {
            return;
        }
        this.mcc = message.mcc;
        this.mnc = message.mnc;
        this.lac = message.lac;
        this.cid = message.cid;
        this.rssi = message.rssi;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GSMInfoPbPB)) {
            return false;
        }
        GSMInfoPbPB other = (GSMInfoPbPB) o;
        return equals(mcc, other.mcc)
                && equals(mnc, other.mnc)
                && equals(lac, other.lac)
                && equals(cid, other.cid)
                && equals(rssi, other.rssi);
    }

    /**
     * Unknown tags are ignored; a value of the wrong type throws ClassCastException.
     */
    public final GSMInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_MCC:
                mcc = (Integer) value;
                break;
            case TAG_MNC:
                mnc = (Integer) value;
                break;
            case TAG_LAC:
                lac = (Integer) value;
                break;
            case TAG_CID:
                cid = (Integer) value;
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
            result = (mcc != null ? mcc.hashCode() : 0);
            result = result * 37 + (mnc != null ? mnc.hashCode() : 0);
            result = result * 37 + (lac != null ? lac.hashCode() : 0);
            result = result * 37 + (cid != null ? cid.hashCode() : 0);
            result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
