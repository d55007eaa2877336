/*
 * Holds one GSM cell reading (mcc, mnc, lac, cid and rssi as Integers) for the Wire protobuf
 * runtime. Fields are set directly, copied, or filled tag by tag; equals and hashCode use all
 * five, with the hash cached in Message's hashCode field.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

import com.squareup.wire.Message;

public final class GSMInfoPB extends Message {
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
    public Integer mcc;
    public Integer mnc;
    public Integer lac;
    public Integer cid;
    public Integer rssi;

    public GSMInfoPB() {
    }

    /**
     * Shallow copy of all five fields; a null argument leaves every field null rather than taking
     * the DEFAULT_ values.
     */
    public GSMInfoPB(GSMInfoPB parbundle) {
        super();
        if (parbundle != null) {
            this.mcc = parbundle.mcc;
            this.mnc = parbundle.mnc;
            this.lac = parbundle.lac;
            this.cid = parbundle.cid;
            this.rssi = parbundle.rssi;
        }
    }

    /**
     * Tags 1 to 5 match the TAG_ constants; an unknown tag is ignored, and a non-Integer value
     * throws ClassCastException.
     */
    public final GSMInfoPB fillTagValue(int n, Object object) {
        switch (n) {
            case 1: {
                this.mcc = (Integer)object;
                break;
            }
            case 2: {
                this.mnc = (Integer)object;
                break;
            }
            case 3: {
                this.lac = (Integer)object;
                break;
            }
            case 4: {
                this.cid = (Integer)object;
                break;
            }
            case 5: {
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
        if (!(object instanceof GSMInfoPB)) {
            return false;
        }
        GSMInfoPB gSMInfoPB = (GSMInfoPB)object;
        // Equal only when all five fields match; null and 0 count as different values.
        return equals(this.mcc, gSMInfoPB.mcc) && equals(this.mnc, gSMInfoPB.mnc) && equals(this.lac, gSMInfoPB.lac) && equals(this.cid, gSMInfoPB.cid) && equals(this.rssi, gSMInfoPB.rssi);
    }

    public final int hashCode() {
        // Zero means not computed yet, so an all-null reading is rehashed each call; the cached
        // value stays stale if a field changes after hashing.
        int n = this.hashCode;
        if (n == 0) {
            int n2 = this.mcc != null ? this.mcc.hashCode() : 0;
            int n3 = n2 * 37;
            n2 = this.mnc != null ? this.mnc.hashCode() : 0;
            int n4 = (n2 + n3) * 37;
            n2 = this.lac != null ? this.lac.hashCode() : 0;
            int n5 = (n2 + n4) * 37;
            n2 = this.cid != null ? this.cid.hashCode() : 0;
            int n6 = (n2 + n5) * 37;
            n2 = this.rssi != null ? this.rssi.hashCode() : 0;
            // Example: mcc=1 and the rest null gives 37, then 1369, 50653, 1874161, plus 0 for
            // rssi, so 1874161.
            this.hashCode = n = n6 + n2;
        }
        return n;
    }
}
