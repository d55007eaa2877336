/*
 * Holds the tip settings used when moving money out of a fund, as a Wire protobuf message with two
 * text tips (tags 1 and 2) and two display switches (tags 3 and 4). Fields are set one tag at a
 * time through fillTagValue or copied from another instance. equals and hashCode then compare and
 * hash all four fields in tag order, and the hash is cached on the object.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundTransferOutTipInfoPB extends Message {
    public static final String DEFAULT_BANKCHANNELTIP = "";
    public static final String DEFAULT_CANTRANSFEROUTZEROTIP = "";
    /**
     * Both display defaults are true, but this class never writes them into the fields, so a new
     * instance starts with null Booleans.
     */
    public static final Boolean DEFAULT_DISPLAYBANKCHANNELTIP = Boolean.valueOf(true);
    public static final Boolean DEFAULT_DISPLAYTRANSFEROUTTIMES = Boolean.valueOf(true);
    public static final int TAG_BANKCHANNELTIP = 2;
    public static final int TAG_CANTRANSFEROUTZEROTIP = 1;
    public static final int TAG_DISPLAYBANKCHANNELTIP = 3;
    public static final int TAG_DISPLAYTRANSFEROUTTIMES = 4;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String bankChannelTip;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String canTransferOutZeroTip;
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public Boolean displayBankChannelTip;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean displayTransferOutTimes;

    public FundTransferOutTipInfoPB() {
    }

    /**
     * Shallow copy: the four references are shared with the source, and a null source leaves every
     * field null.
     */
    public FundTransferOutTipInfoPB(FundTransferOutTipInfoPB builder) {
        super();
        if (builder != null) {
            this.canTransferOutZeroTip = builder.canTransferOutZeroTip;
            this.bankChannelTip = builder.bankChannelTip;
            this.displayBankChannelTip = builder.displayBankChannelTip;
            this.displayTransferOutTimes = builder.displayTransferOutTimes;
        }
    }

    /**
     * Unknown tags are ignored and this is returned for chaining. A value of the wrong type throws
     * ClassCastException at the cast. Setting a field after hashCode has run does not clear the
     * cached hash.
     */
    public final FundTransferOutTipInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.canTransferOutZeroTip = (String) value;
                break;
            case 2:
                this.bankChannelTip = (String) value;
                break;
            case 3:
                this.displayBankChannelTip = (Boolean) value;
                break;
            case 4:
                this.displayTransferOutTimes = (Boolean) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FundTransferOutTipInfoPB) || !equals(this.canTransferOutZeroTip, ((FundTransferOutTipInfoPB) obj).canTransferOutZeroTip) || !equals(this.bankChannelTip, ((FundTransferOutTipInfoPB) obj).bankChannelTip) || !equals(this.displayBankChannelTip, ((FundTransferOutTipInfoPB) obj).displayBankChannelTip) || !equals(this.displayTransferOutTimes, ((FundTransferOutTipInfoPB) obj).displayTransferOutTimes)) {
            return false;
        }
        return true;
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not computed, so an
     * all-null message is rehashed on every call. Fields fold as ((a*37+b)*37+c)*37+d with null as
     * 0. For example, only displayBankChannelTip true gives 1231*37 = 45547.
     */
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        if (this.canTransferOutZeroTip != null) {
            hashCode = this.canTransferOutZeroTip.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 37;
        if (this.bankChannelTip != null) {
            hashCode2 = this.bankChannelTip.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.displayBankChannelTip != null) {
            hashCode3 = this.displayBankChannelTip.hashCode();
        } else {
            hashCode3 = 0;
        }
        i2 = (i2 + hashCode3) * 37;
        if (this.displayTransferOutTimes != null) {
            i = this.displayTransferOutTimes.hashCode();
        }
        result = i2 + i;
        this.hashCode = result;
        return result;
    }
}
