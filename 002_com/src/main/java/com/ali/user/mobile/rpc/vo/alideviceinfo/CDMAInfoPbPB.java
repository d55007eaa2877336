package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.Message;

/**
 * One CDMA cell: system, network and base station ids, signal level (-1 when unknown).
 */
public final class CDMAInfoPbPB extends Message {

    public static final int TAG_SID = 1;
    public static final int TAG_NID = 2;
    public static final int TAG_BSID = 3;
    public static final int TAG_RSSI = 4;

    public static final Integer DEFAULT_SID = 0;
    public static final Integer DEFAULT_NID = 0;
    public static final Integer DEFAULT_BSID = 0;
    public static final Integer DEFAULT_RSSI = 0;

    /**
     * system id
     * <br/>optional int32 sid = 1;
     */
    public Integer sid;

    /**
     * network id
     * <br/>optional int32 nid = 2;
     */
    public Integer nid;

    /**
     * base station id
     * <br/>optional int32 bsid = 3;
     */
    public Integer bsid;

    /**
     * signal level
     * <br/>optional int32 rssi = 4;
     */
    public Integer rssi;

    public CDMAInfoPbPB() {
    }

    /**
     * Copies every field by reference; a null source leaves them all null.
     */
    public CDMAInfoPbPB(CDMAInfoPbPB message) {
        super();
        if (message == null) {
            return;
        }
        this.sid = message.sid;
        this.nid = message.nid;
        this.bsid = message.bsid;
        this.rssi = message.rssi;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CDMAInfoPbPB)) {
            return false;
        }
        CDMAInfoPbPB other = (CDMAInfoPbPB) o;
        return equals(sid, other.sid)
                && equals(nid, other.nid)
                && equals(bsid, other.bsid)
                && equals(rssi, other.rssi);
    }

    /**
     * Unknown tags are ignored; a value of the wrong type throws ClassCastException.
     */
    public final CDMAInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SID:
                sid = (Integer) value;
                break;
            case TAG_NID:
                nid = (Integer) value;
                break;
            case TAG_BSID:
                bsid = (Integer) value;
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
            result = (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (nid != null ? nid.hashCode() : 0);
            result = result * 37 + (bsid != null ? bsid.hashCode() : 0);
            result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
