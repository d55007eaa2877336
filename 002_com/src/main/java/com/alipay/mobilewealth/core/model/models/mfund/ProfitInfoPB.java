/*
 * Wire protobuf message for one profit entry, holding transaction date, profit amount and display
 * content strings under tags 6, 7 and 8. fillTagValue fills them by tag, and equals and hashCode
 * both walk the fields in the order date, amount, content.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class ProfitInfoPB extends Message {
    /**
     * The constructors here do not apply these defaults, so unset fields read as null rather than
     * empty.
     */
    public static final String DEFAULT_PROFITAMOUNT = "";
    public static final String DEFAULT_TRANSDATE = "";
    public static final String DEFAULT_VIEWCONTENT = "";
    public static final int TAG_PROFITAMOUNT = 7;
    public static final int TAG_TRANSDATE = 6;
    public static final int TAG_VIEWCONTENT = 8;
    public String profitAmount;
    public String transDate;
    public String viewContent;

    public ProfitInfoPB() {
    }

    /**
     * Copies the three string references; a null source leaves all fields null.
     */
    public ProfitInfoPB(ProfitInfoPB profitInfoPB) {
        super();
        if (profitInfoPB != null) {
            this.transDate = profitInfoPB.transDate;
            this.profitAmount = profitInfoPB.profitAmount;
            this.viewContent = profitInfoPB.viewContent;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfitInfoPB)) {
            return false;
        }
        ProfitInfoPB profitInfoPB = (ProfitInfoPB) obj;
        return equals(this.transDate, profitInfoPB.transDate) && equals(this.profitAmount, profitInfoPB.profitAmount) && equals(this.viewContent, profitInfoPB.viewContent);
    }

    /**
     * Returns this so calls can be chained. An unrecognised tag is ignored, and a non-String value
     * throws ClassCastException.
     */
    public final ProfitInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.transDate = (String) obj;
                break;
            case 7:
                this.profitAmount = (String) obj;
                break;
            case 8:
                this.viewContent = (String) obj;
                break;
        }
        return this;
    }

    // Computed once and cached in the inherited hashCode field.
    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: transDate "a" with the rest null gives 97, then 97 * 37 = 3589, then 3589 *
            // 37 = 132793.
            result = this.transDate != null ? this.transDate.hashCode() : 0;
            result = (result * 37) + (this.profitAmount != null ? this.profitAmount.hashCode() : 0);
            result = (result * 37) + (this.viewContent != null ? this.viewContent.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
