/*
 * Wire protobuf message carrying two tip strings and two display flags for transferring out of a
 * fund. fillTagValue fills the fields one at a time by tag numbers 6 to 9, and the copy
 * constructor copies them from another message. equals compares all four fields, and hashCode
 * mixes the same four in the same order.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class FundTransferOutTipInfoPB extends Message {
    /**
     * Neither constructor applies these defaults, so a new instance holds null in every field
     * until one is set.
     */
    public static final String DEFAULT_BANKCHANNELTIP = "";
    public static final String DEFAULT_CANTRANSFEROUTZEROTIP = "";
    public static final Boolean DEFAULT_DISPLAYBANKCHANNELTIP = true;
    public static final Boolean DEFAULT_DISPLAYTRANSFEROUTTIMES = true;
    /**
     * These tag numbers must match the cases in fillTagValue; changing one without the other sends
     * a value to the wrong field or drops it.
     */
    public static final int TAG_BANKCHANNELTIP = 7;
    public static final int TAG_CANTRANSFEROUTZEROTIP = 6;
    public static final int TAG_DISPLAYBANKCHANNELTIP = 8;
    public static final int TAG_DISPLAYTRANSFEROUTTIMES = 9;
    public String bankChannelTip;
    public String canTransferOutZeroTip;
    public Boolean displayBankChannelTip;
    public Boolean displayTransferOutTimes;

    public FundTransferOutTipInfoPB() {
    }

    /**
     * Shares the source's field references. String and Boolean are immutable, so the copy cannot
     * change through the source. A null argument leaves every field null.
     */
    public FundTransferOutTipInfoPB(FundTransferOutTipInfoPB fundTransferOutTipInfoPB) {
        super();
        if (fundTransferOutTipInfoPB != null) {
            this.canTransferOutZeroTip = fundTransferOutTipInfoPB.canTransferOutZeroTip;
            this.bankChannelTip = fundTransferOutTipInfoPB.bankChannelTip;
            this.displayBankChannelTip = fundTransferOutTipInfoPB.displayBankChannelTip;
            this.displayTransferOutTimes = fundTransferOutTipInfoPB.displayTransferOutTimes;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FundTransferOutTipInfoPB)) {
            return false;
        }
        FundTransferOutTipInfoPB fundTransferOutTipInfoPB = (FundTransferOutTipInfoPB) obj;
        return equals(this.canTransferOutZeroTip, fundTransferOutTipInfoPB.canTransferOutZeroTip) && equals(this.bankChannelTip, fundTransferOutTipInfoPB.bankChannelTip) && equals(this.displayBankChannelTip, fundTransferOutTipInfoPB.displayBankChannelTip) && equals(this.displayTransferOutTimes, fundTransferOutTipInfoPB.displayTransferOutTimes);
    }

    /**
     * Assigns the value for one tag and returns this so calls can be chained. An unknown tag is
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public final FundTransferOutTipInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.canTransferOutZeroTip = (String) obj;
                break;
            case 7:
                this.bankChannelTip = (String) obj;
                break;
            case 8:
                this.displayBankChannelTip = (Boolean) obj;
                break;
            case 9:
                this.displayTransferOutTimes = (Boolean) obj;
                break;
        }
        return this;
    }

    // Computed once and cached in the inherited hashCode field.
    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // A cached zero means the hash has not been computed yet. When all four fields are null
        // the result is 0, so it is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.canTransferOutZeroTip != null ? this.canTransferOutZeroTip.hashCode() : 0;
            result = (result * 37) + (this.bankChannelTip != null ? this.bankChannelTip.hashCode() : 0);
            result = (result * 37) + (this.displayBankChannelTip != null ? this.displayBankChannelTip.hashCode() : 0);
            result = (result * 37) + (this.displayTransferOutTimes != null ? this.displayTransferOutTimes.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
