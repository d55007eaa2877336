package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundAssetProcessItem extends Message {
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_STATUSDESC = "";
    public static final int TAG_AMOUNT = 2;
    public static final int TAG_DATE = 1;
    public static final int TAG_STATUSDESC = 3;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String amount;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String date;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String statusDesc;

    public FundAssetProcessItem() {
    }

    /**
     * Copies the three strings, and a null source gives a message with all three null.
     */
    public FundAssetProcessItem(FundAssetProcessItem source) {
        super();
        if (source != null) {
            this.date = source.date;
            this.amount = source.amount;
            this.statusDesc = source.statusDesc;
        }
    }

    public final boolean equals(Object other) {
        return other == this || ((other instanceof FundAssetProcessItem) && equals(this.date, ((FundAssetProcessItem) other).date) && equals(this.amount, ((FundAssetProcessItem) other).amount) && equals(this.statusDesc, ((FundAssetProcessItem) other).statusDesc));
    }

    /**
     * Sets the field for tag 1, 2 or 3 and returns this; other tags are ignored.
     */
    public final FundAssetProcessItem fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.date = (String) value;
                break;
            case 2:
                this.amount = (String) value;
                break;
            case 3:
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
            // Folds date, amount and statusDesc in that order with multiplier 37, so date "a"
            // alone gives 97 * 37 * 37 = 132793. An all-null item hashes to 0, which is never
            // treated as cached.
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
