/*
 * Holds four String fields as a Wire protobuf message: seedId, fee, seedsAmount and campExtInfo,
 * all kept as text. fillTagValue sets them by tag. equals and hashCode cover the four fields in
 * tag order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class RedEnvelopeInfoPB extends Message {
    public static final String DEFAULT_CAMPEXTINFO = "";
    public static final String DEFAULT_FEE = "";
    public static final String DEFAULT_SEEDID = "";
    public static final String DEFAULT_SEEDSAMOUNT = "";
    public static final int TAG_CAMPEXTINFO = 4;
    public static final int TAG_FEE = 2;
    public static final int TAG_SEEDID = 1;
    public static final int TAG_SEEDSAMOUNT = 3;
    public String campExtInfo;
    public String fee;
    public String seedId;
    public String seedsAmount;

    @Override
    public final boolean equals(final Object obj) {
        return ((obj == this) || (((obj instanceof RedEnvelopeInfoPB) && equals(this.seedId, ((RedEnvelopeInfoPB) obj).seedId) && equals(this.fee, ((RedEnvelopeInfoPB) obj).fee) && equals(this.seedsAmount, ((RedEnvelopeInfoPB) obj).seedsAmount) && equals(this.campExtInfo, ((RedEnvelopeInfoPB) obj).campExtInfo))) ? true : false);
    }

    /**
     * Tags 1 to 4 set seedId, fee, seedsAmount and campExtInfo, and any other tag is ignored. fee
     * and seedsAmount stay strings, and nothing here checks that they hold numbers.
     */
    public final RedEnvelopeInfoPB fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.seedId = (String) obj;
                break;
            case 2:
                this.fee = (String) obj;
                break;
            case 3:
                this.seedsAmount = (String) obj;
                break;
            case 4:
                this.campExtInfo = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i2 = 0;
        int i3 = this.hashCode;
        // Example: fee "1" (hash 49) with the other fields null gives (0+49)*37 = 1813, then
        // 1813*37 + 0 = 67081. seedId is multiplied by 37 three times, fee twice, seedsAmount
        // once, and campExtInfo is added unchanged.
        if (i3 == 0) {
            i2 = (this.seedId == null ? 0 : this.seedId.hashCode()) * 37;
            if (this.fee == null) {
                i3 = 0;
            } else {
                i3 = this.fee.hashCode();
            }
            i2 = (i2 + i3) * 37;
            if (this.seedsAmount == null) {
                i3 = 0;
            } else {
                i3 = this.seedsAmount.hashCode();
            }
            i3 = ((i3 + i2) * 37) + (this.campExtInfo == null ? 0 : this.campExtInfo.hashCode());
            this.hashCode = i3;
            i3 = this.hashCode;
        }
        return i3;
    }

    public RedEnvelopeInfoPB() {
    }

    /**
     * Copies the four string references from the source. A null source gives an instance with
     * every field null.
     */
    public RedEnvelopeInfoPB(final RedEnvelopeInfoPB redEnvelopeInfoPB) {
        super();
        if (redEnvelopeInfoPB != null) {
            this.seedId = redEnvelopeInfoPB.seedId;
            this.fee = redEnvelopeInfoPB.fee;
            this.seedsAmount = redEnvelopeInfoPB.seedsAmount;
            this.campExtInfo = redEnvelopeInfoPB.campExtInfo;
        }
    }
}
