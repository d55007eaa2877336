/*
 * Carries the same three string fields as FundAssetProcessItem as a Wire protobuf message,
 * numbered 6 to 8 instead of 1 to 3 and nested by FundAssetManageInfoPB. Fields are set through
 * fillTagValue, the copying constructor or directly. equals compares all three fields. hashCode
 * computes once and keeps the value in the inherited hashCode field, so it does not see field
 * writes made after the first call.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundAssetProcessItemPB extends Message {
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_STATUSDESC = "";
    public static final int TAG_AMOUNT = 7;
    public static final int TAG_DATE = 6;
    public static final int TAG_STATUSDESC = 8;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String amount;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String date;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String statusDesc;

    public FundAssetProcessItemPB() {
    }

    /**
     * A null source leaves date, amount and statusDesc null.
     */
    public FundAssetProcessItemPB(FundAssetProcessItemPB source) {
        super();
        if (source != null) {
            this.date = source.date;
            this.amount = source.amount;
            this.statusDesc = source.statusDesc;
        }
    }

    public final boolean equals(Object other) {
        return other == this || ((other instanceof FundAssetProcessItemPB) && equals(this.date, ((FundAssetProcessItemPB) other).date) && equals(this.amount, ((FundAssetProcessItemPB) other).amount) && equals(this.statusDesc, ((FundAssetProcessItemPB) other).statusDesc));
    }

    /**
     * Tag 6 is date, 7 is amount and 8 is statusDesc; other tags fall through unchanged, and this
     * is returned for chaining.
     */
    public final FundAssetProcessItemPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.date = (String) value;
                break;
            case 7:
                this.amount = (String) value;
                break;
            case 8:
                this.statusDesc = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            if (this.date != null) {
                hashCode = this.date.hashCode();
            } else {
                hashCode = 0;
            }
            // The running total is multiplied by 37 before each later field is added, so amount
            // "a" alone gives 97 * 37 = 3589. A zero result, as for all-null fields, is recomputed
            // on the next call.
            int i = hashCode * 37;
            if (this.amount != null) {
                hashCode2 = this.amount.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = (hashCode2 + i) * 37;
            if (this.statusDesc != null) {
                result = this.statusDesc.hashCode();
            } else {
                result = 0;
            }
            result += i2;
            this.hashCode = result;
        }
        return result;
    }
}
