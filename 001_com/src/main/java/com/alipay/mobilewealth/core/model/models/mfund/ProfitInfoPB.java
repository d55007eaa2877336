/*
 * Wire protobuf message for one profit record with three string fields: transaction date on tag 6,
 * profit amount on tag 7 and display content on tag 8. The fields are filled either by the copy
 * constructor or one tag at a time through fillTagValue. equals compares all three fields by
 * value, and hashCode caches its result in the hashCode field it inherits from Message.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ProfitInfoPB extends Message {
    public static final String DEFAULT_PROFITAMOUNT = "";
    public static final String DEFAULT_TRANSDATE = "";
    public static final String DEFAULT_VIEWCONTENT = "";
    public static final int TAG_PROFITAMOUNT = 7;
    public static final int TAG_TRANSDATE = 6;
    public static final int TAG_VIEWCONTENT = 8;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String profitAmount;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String transDate;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String viewContent;

    /**
     * Copies the three field references from the source; a null source leaves every field null.
     */
    public ProfitInfoPB(ProfitInfoPB profitInfoPB) {
        super();
        if (profitInfoPB != null) {
            this.transDate = profitInfoPB.transDate;
            this.profitAmount = profitInfoPB.profitAmount;
            this.viewContent = profitInfoPB.viewContent;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProfitInfoPB)) {
            return false;
        }
        ProfitInfoPB o = (ProfitInfoPB) other;
        if (equals(this.transDate, o.transDate) && equals(this.profitAmount, o.profitAmount) && equals(this.viewContent, o.viewContent)) {
            return true;
        }
        return false;
    }

    /**
     * Casts value to String for tags 6 to 8, so a value of another type throws ClassCastException;
     * any other tag is ignored. Returns this so calls can be chained.
     */
    public final ProfitInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.transDate = (String) value;
                break;
            case 7:
                this.profitAmount = (String) value;
                break;
            case 8:
                this.viewContent = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // A cached value of 0 means "not yet computed", so a record whose hash really works out to
        // 0 is recomputed on every call.
        if (result == 0) {
            int hashCode;
            if (this.transDate != null) {
                hashCode = this.transDate.hashCode();
            } else {
                hashCode = 0;
            }
            int hashCode2;
            if (this.profitAmount != null) {
                hashCode2 = this.profitAmount.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.viewContent != null) {
                i = this.viewContent.hashCode();
            }
            // For field hashes a, b and c this gives 1369a + 37b + c, with int overflow wrapping
            // silently; a record with all three fields null hashes to 0.
            result = (((hashCode * 37) + hashCode2) * 37) + i;
            this.hashCode = result;
        }
        return result;
    }

    public ProfitInfoPB() {
    }
}
