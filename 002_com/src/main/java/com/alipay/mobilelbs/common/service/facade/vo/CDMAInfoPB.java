/*
 * Holds one CDMA cell reading as four Integer fields for the Wire protobuf runtime. Fields are set
 * directly, copied, or filled tag by tag; equals and hashCode cover all four, and the hash is
 * cached in Message's hashCode field.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

import com.squareup.wire.Message;

public final class CDMAInfoPB extends Message {
    public static final int TAG_SID = 1;
    public static final int TAG_NID = 2;
    public static final int TAG_BSID = 3;
    public static final int TAG_RSSI = 4;
    public static final Integer DEFAULT_SID = 0;
    public static final Integer DEFAULT_NID = 0;
    public static final Integer DEFAULT_BSID = 0;
    public static final Integer DEFAULT_RSSI = 0;
    public Integer sid;
    public Integer nid;
    public Integer bsid;
    public Integer rssi;

    public CDMAInfoPB() {
    }

    /**
     * Shallow copy; a null argument leaves every field null, since the DEFAULT_ constants of 0 are
     * not applied here.
     */
    public CDMAInfoPB(CDMAInfoPB parbundle) {
        super();
        if (parbundle != null) {
            this.sid = parbundle.sid;
            this.nid = parbundle.nid;
            this.bsid = parbundle.bsid;
            this.rssi = parbundle.rssi;
        }
    }

    /**
     * Tags 1 to 4 match the TAG_ constants; an unknown tag is ignored, and a non-Integer value
     * throws ClassCastException.
     */
    public final CDMAInfoPB fillTagValue(int n, Object object) {
        switch (n) {
            case 1: {
                this.sid = (Integer)object;
                break;
            }
            case 2: {
                this.nid = (Integer)object;
                break;
            }
            case 3: {
                this.bsid = (Integer)object;
                break;
            }
            case 4: {
                this.rssi = (Integer)object;
                break;
            }
        }
        return this;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CDMAInfoPB)) {
            return false;
        }
        CDMAInfoPB cDMAInfoPB = (CDMAInfoPB)object;
        // All four fields must match; a null field equals only another null, which is not the same
        // as a field set to 0.
        return equals(this.sid, cDMAInfoPB.sid) && equals(this.nid, cDMAInfoPB.nid) && equals(this.bsid, cDMAInfoPB.bsid) && equals(this.rssi, cDMAInfoPB.rssi);
    }

    public final int hashCode() {
        // Zero marks the hash as not computed, so a result of 0 is recomputed each call; the cache
        // is not reset if a field changes after hashing.
        int n = this.hashCode;
        if (n == 0) {
            int n2 = this.sid != null ? this.sid.hashCode() : 0;
            int n3 = n2 * 37;
            n2 = this.nid != null ? this.nid.hashCode() : 0;
            int n4 = (n2 + n3) * 37;
            n2 = this.bsid != null ? this.bsid.hashCode() : 0;
            int n5 = (n2 + n4) * 37;
            n2 = this.rssi != null ? this.rssi.hashCode() : 0;
            // Example: sid=1 and the rest null gives 1*37=37, 37*37=1369, 1369*37=50653, plus 0,
            // so 50653.
            this.hashCode = n = n5 + n2;
        }
        return n;
    }
}
