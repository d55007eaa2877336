/*
 * Wraps a bid/ask level payload in a result envelope of success flag, result code, description and
 * timestamp, built on the Wire Message base. The envelope uses tags 1 to 4 and the payload uses
 * tag 11. Instances are filled field by field through fillTagValue or copied with the copy
 * constructor. equals compares all five fields and hashCode folds them.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.BidAskLevelPB;
import com.squareup.wire.Message;

public final class BidAskLevelResultPB extends Message {

    /**
     * DEFAULT_SUCCESS is true, but no constructor assigns it, so success stays null until set.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_TIMESTAMP = 4;
    /**
     * The payload tag starts at 11, so tags 5 to 10 are not used by this class.
     */
    public static final int TAG_VALUE = 11;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public Long timeStamp;
    public BidAskLevelPB value;


    public BidAskLevelResultPB() {
    }

    /**
     * A null argument leaves every field null. value, the nested BidAskLevelPB, is shared by
     * reference rather than rebuilt.
     */
    public BidAskLevelResultPB(BidAskLevelResultPB bidAskLevelResultPB) {
        super();
        if (bidAskLevelResultPB != null) {
            this.success = bidAskLevelResultPB.success;
            this.resultCode = bidAskLevelResultPB.resultCode;
            this.resultDesc = bidAskLevelResultPB.resultDesc;
            this.timeStamp = bidAskLevelResultPB.timeStamp;
            this.value = bidAskLevelResultPB.value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BidAskLevelResultPB)) {
            return false;
        }
        BidAskLevelResultPB bidAskLevelResultPB = (BidAskLevelResultPB) obj;
        return equals(this.success, bidAskLevelResultPB.success) && equals(this.resultCode, bidAskLevelResultPB.resultCode) && equals(this.resultDesc, bidAskLevelResultPB.resultDesc) && equals(this.timeStamp, bidAskLevelResultPB.timeStamp) && equals(this.value, bidAskLevelResultPB.value);
    }

    /**
     * Assigns the field for tag after a cast and returns this; tags other than 1 to 4 and 11 are
     * ignored.
     */
    public final BidAskLevelResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_TIMESTAMP:
                this.timeStamp = (Long) value;
                break;
            case TAG_VALUE:
                this.value = (BidAskLevelPB) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // With every field null the folded hash is 0, so it is never held in the cache and is
        // rebuilt on each call.
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            if (this.success != null) {
                i = this.success.hashCode();
            } else {
                i = 0;
            }
            i = i * 37;
            if (this.resultCode != null) {
                i2 = this.resultCode.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i + i2) * 37;
            if (this.resultDesc != null) {
                i = this.resultDesc.hashCode();
            } else {
                i = 0;
            }
            i = (i + i2) * 37;
            if (this.timeStamp != null) {
                i2 = this.timeStamp.hashCode();
            } else {
                i2 = 0;
            }
            // Worked example: with success true alone, the fold goes 1231*37=45547, then 1685239,
            // then 62353843. Multiplying 62353843 by 37 exceeds the int range and wraps to
            // -1987875105, which is returned because a null value adds 0.
            i2 = (i + i2) * 37;
            i = this.value != null ? this.value.hashCode() : 0;
            hashCode = i2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
