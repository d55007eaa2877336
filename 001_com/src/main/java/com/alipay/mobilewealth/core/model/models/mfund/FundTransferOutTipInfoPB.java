/*
 * Wire protobuf message with two tip strings (tags 6 and 7) and two Boolean display flags (tags 8
 * and 9), matching the fields of FundTransferOutTipInfo. Fields are filled through fillTagValue,
 * the copying constructor or direct assignment. equals and hashCode both span all four fields, and
 * hashCode keeps its first nonzero result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundTransferOutTipInfoPB extends Message {
    public static final String DEFAULT_BANKCHANNELTIP = "";
    public static final String DEFAULT_CANTRANSFEROUTZEROTIP = "";
    /**
     * A default of true is declared here, but neither constructor applies it.
     * displayBankChannelTip and displayTransferOutTimes stay null until set, so equals and
     * hashCode treat null and true as different values.
     */
    public static final Boolean DEFAULT_DISPLAYBANKCHANNELTIP = Boolean.valueOf(true);
    public static final Boolean DEFAULT_DISPLAYTRANSFEROUTTIMES = Boolean.valueOf(true);
    public static final int TAG_BANKCHANNELTIP = 7;
    public static final int TAG_CANTRANSFEROUTZEROTIP = 6;
    public static final int TAG_DISPLAYBANKCHANNELTIP = 8;
    public static final int TAG_DISPLAYTRANSFEROUTTIMES = 9;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String bankChannelTip;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String canTransferOutZeroTip;
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public Boolean displayBankChannelTip;
    @ProtoField(tag = 9, type = Datatype.BOOL)
    public Boolean displayTransferOutTimes;

    public FundTransferOutTipInfoPB() {
    }

    /**
     * Copies all four references, which are String and Boolean values. A null source leaves all
     * fields null.
     */
    public FundTransferOutTipInfoPB(FundTransferOutTipInfoPB source) {
        super();
        if (source != null) {
            this.canTransferOutZeroTip = source.canTransferOutZeroTip;
            this.bankChannelTip = source.bankChannelTip;
            this.displayBankChannelTip = source.displayBankChannelTip;
            this.displayTransferOutTimes = source.displayTransferOutTimes;
        }
    }

    public final boolean equals(Object other) {
        return other == this || ((other instanceof FundTransferOutTipInfoPB) && equals(this.canTransferOutZeroTip, ((FundTransferOutTipInfoPB) other).canTransferOutZeroTip) && equals(this.bankChannelTip, ((FundTransferOutTipInfoPB) other).bankChannelTip) && equals(this.displayBankChannelTip, ((FundTransferOutTipInfoPB) other).displayBankChannelTip) && equals(this.displayTransferOutTimes, ((FundTransferOutTipInfoPB) other).displayTransferOutTimes));
    }

    /**
     * Tags 6 and 7 expect String and tags 8 and 9 expect Boolean. Any other tag does nothing, and
     * this is returned either way.
     */
    public final FundTransferOutTipInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.canTransferOutZeroTip = (String) value;
                break;
            case 7:
                this.bankChannelTip = (String) value;
                break;
            case 8:
                this.displayBankChannelTip = (Boolean) value;
                break;
            case 9:
                this.displayTransferOutTimes = (Boolean) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            if (this.canTransferOutZeroTip != null) {
                hashCode = this.canTransferOutZeroTip.hashCode();
            } else {
                hashCode = 0;
            }
            int i = hashCode * 37;
            if (this.bankChannelTip != null) {
                hashCode2 = this.bankChannelTip.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = (hashCode2 + i) * 37;
            if (this.displayBankChannelTip != null) {
                hashCode3 = this.displayBankChannelTip.hashCode();
            } else {
                hashCode3 = 0;
            }
            // Boolean.hashCode gives 1231 for true and 1237 for false. With only
            // displayBankChannelTip set to true the result is 1231 * 37 = 45547, and with only
            // displayTransferOutTimes true it is 1231.
            int i3 = (hashCode3 + i2) * 37;
            if (this.displayTransferOutTimes != null) {
                result = this.displayTransferOutTimes.hashCode();
            } else {
                result = 0;
            }
            result += i3;
            this.hashCode = result;
        }
        return result;
    }
}
