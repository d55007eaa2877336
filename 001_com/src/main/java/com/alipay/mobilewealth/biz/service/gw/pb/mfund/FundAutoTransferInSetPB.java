/*
 * Holds the state of automatic transfer-in as a five-field Wire protobuf message: a remaining
 * amount, a status string, an enable flag, and a super tag with its tip text.
 * FundAutoTransferInSetQueryResultPB carries one of these under tag 9. Fields are set through
 * fillTagValue by tag number or copied by the copy constructor. equals and a cached hashCode both
 * cover all five fields in tag order.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundAutoTransferInSetPB extends Message {
    public static final String DEFAULT_LEFTAMOUNT = "";
    public static final String DEFAULT_STATUS = "";
    public static final int TAG_LEFTAMOUNT = 1;
    public static final int TAG_STATUS = 2;
    public static final int TAG_ISAUTOTRANSFERINENABLE = 3;
    public static final int TAG_SUPERTAG = 4;
    public static final int TAG_SUPERTIP = 5;

    @ProtoField(type = Datatype.STRING, tag = 1)
    public String leftAmount;
    @ProtoField(type = Datatype.STRING, tag = 2)
    public String status;
    @ProtoField(type = Datatype.BOOL, tag = 3)
    public Boolean isAutoTransferInEnable;
    /**
     * This default, like DEFAULT_SUPERTAG below, is false, but neither is assigned to its field. A
     * newly built instance has null there.
     */
    public static final Boolean DEFAULT_ISAUTOTRANSFERINENABLE = Boolean.valueOf(false);
    @ProtoField(type = Datatype.BOOL, tag = 4)
    public Boolean superTag;
    public static final Boolean DEFAULT_SUPERTAG = Boolean.valueOf(false);
    @ProtoField(type = Datatype.STRING, tag = 5)
    public String superTip;
    public static final String DEFAULT_SUPERTIP = "";

    /**
     * Copies all five fields from message. A null message leaves every field null.
     */
    public FundAutoTransferInSetPB(FundAutoTransferInSetPB message) {
        super();
        if (message == null) {
            return;
        }
        this.leftAmount = message.leftAmount;
        this.status = message.status;
        this.isAutoTransferInEnable = message.isAutoTransferInEnable;
        this.superTag = message.superTag;
        this.superTip = message.superTip;
    }

    public FundAutoTransferInSetPB() {
    }

    /**
     * Returns true for the same reference. Otherwise it needs another FundAutoTransferInSetPB
     * whose five fields all match under the inherited two-argument equals.
     */
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (!(obj instanceof FundAutoTransferInSetPB)) {
                return false;
            }
            FundAutoTransferInSetPB fundAutoTransferInSetPB = (FundAutoTransferInSetPB) obj;
            if (!((equals(this.leftAmount, fundAutoTransferInSetPB.leftAmount) && equals(this.status, fundAutoTransferInSetPB.status)) && equals(this.isAutoTransferInEnable, fundAutoTransferInSetPB.isAutoTransferInEnable)) || !equals(this.superTag, fundAutoTransferInSetPB.superTag) || !equals(this.superTip, fundAutoTransferInSetPB.superTip)) {
                return false;
            }
        }
        return result;
    }

    /**
     * Maps tags 1 to 5 onto the fields and returns this. Other tags are ignored, and a value of
     * the wrong type throws ClassCastException.
     */
    public final FundAutoTransferInSetPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.leftAmount = (String) value;
                break;
            case 2:
                this.status = (String) value;
                break;
            case 3:
                this.isAutoTransferInEnable = (Boolean) value;
                break;
            case 4:
                this.superTag = (Boolean) value;
                break;
            case 5:
                this.superTip = (String) value;
                break;
        }
        return this;
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means not computed. Later
     * changes to fields are not reflected once a nonzero value is stored, and a true hash of 0 is
     * computed again on every call.
     */
    public final int hashCode() {
        int superTipHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            if (this.leftAmount != null) {
                hashCode = this.leftAmount.hashCode();
            } else {
                hashCode = 0;
            }
            if (this.status != null) {
                hashCode2 = this.status.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.isAutoTransferInEnable != null) {
                hashCode3 = this.isAutoTransferInEnable.hashCode();
            } else {
                hashCode3 = 0;
            }
            int hashCode4;
            if (this.superTag != null) {
                hashCode4 = this.superTag.hashCode();
            } else {
                hashCode4 = 0;
            }
            if (this.superTip != null) {
                superTipHash = this.superTip.hashCode();
            }
            // A null field contributes 0. For example, with only leftAmount set to "a" (hash 97),
            // the result is 97*37^4 = 181793617. With only superTip set to "a", it is 97.
            result = (((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + superTipHash;
            this.hashCode = result;
        }
        return result;
    }
}
