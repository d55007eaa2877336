/*
 * Holds a result message with eight scalar fields plus a nested FundAutoTransferInSetPB under tag
 * 9. fillTagValue sets one field per call from a tag number, and the copy constructor copies field
 * references. equals compares all nine fields, and hashCode caches a base-37 combination of them
 * in the inherited hashCode field. hashCode calls the nested message's hashCode directly, so that
 * message's own cached value feeds into this one.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

public final class FundAutoTransferInSetQueryResultPB extends Message {
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FORMTOKEN = 7;
    public static final int TAG_PASSWORDTOKENCREATOR = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final int TAG_FUNDAUTOTRANSFERINSETPB = 9;
    public String followAction;
    /**
     * Nested message for tag 9. The copy constructor shares it rather than cloning it, so changes
     * made through a copy also reach the original.
     */
    public FundAutoTransferInSetPB fundAutoTransferInSetPB;
    public String formToken;
    public PasswordTokenCreatorPB passwordTokenCreator;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    public FundAutoTransferInSetQueryResultPB() {
    }

    /**
     * A null argument leaves all nine fields null. Only references are copied, including
     * passwordTokenCreator and the nested settings message.
     */
    public FundAutoTransferInSetQueryResultPB(FundAutoTransferInSetQueryResultPB fundAutoTransferInSetQueryResultPB) {
        super();
        if (fundAutoTransferInSetQueryResultPB != null) {
            this.success = fundAutoTransferInSetQueryResultPB.success;
            this.resultCode = fundAutoTransferInSetQueryResultPB.resultCode;
            this.resultDesc = fundAutoTransferInSetQueryResultPB.resultDesc;
            this.resultView = fundAutoTransferInSetQueryResultPB.resultView;
            this.showType = fundAutoTransferInSetQueryResultPB.showType;
            this.followAction = fundAutoTransferInSetQueryResultPB.followAction;
            this.formToken = fundAutoTransferInSetQueryResultPB.formToken;
            this.passwordTokenCreator = fundAutoTransferInSetQueryResultPB.passwordTokenCreator;
            this.fundAutoTransferInSetPB = fundAutoTransferInSetQueryResultPB.fundAutoTransferInSetPB;
        }
    }

    @Override
    public final int hashCode() {
        // The local named success holds the cached hash, not the Boolean field. A nonzero cache
        // returns at once. A computed result of 0 cannot be told apart from an empty cache, so it
        // is recomputed on the next call.
        int success = this.hashCode;
        if (success == 0) {
            int i;
            if (this.success != null) {
                i = this.success.hashCode();
            } else {
                i = 0;
            }
            // i and i2 take turns as the running total and the next field's hash, and each null
            // field counts as 0. The net effect weights the field of tag N by 37 to the power 9
            // minus N.
            int i2 = i * 37;
            if (this.resultCode != null) {
                i = this.resultCode.hashCode();
            } else {
                i = 0;
            }
            i = (i2 + i) * 37;
            if (this.resultDesc != null) {
                i2 = this.resultDesc.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i2 + i) * 37;
            if (this.resultView != null) {
                i = this.resultView.hashCode();
            } else {
                i = 0;
            }
            i = (i2 + i) * 37;
            if (this.showType != null) {
                i2 = this.showType.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i2 + i) * 37;
            if (this.followAction != null) {
                i = this.followAction.hashCode();
            } else {
                i = 0;
            }
            i = (i2 + i) * 37;
            if (this.formToken != null) {
                i2 = this.formToken.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i2 + i) * 37;
            if (this.passwordTokenCreator != null) {
                i = this.passwordTokenCreator.hashCode();
            } else {
                i = 0;
            }
            i = (i2 + i) * 37;
            if (this.fundAutoTransferInSetPB != null) {
                i2 = this.fundAutoTransferInSetPB.hashCode();
            } else {
                i2 = 0;
            }
            // The nested message is added last with weight 1. Example: if only
            // fundAutoTransferInSetPB is set and its hash is 45547 (superTag true alone), this
            // hash is also 45547.
            this.hashCode = i + i2;
            success = this.hashCode;
        }
        return success;
    }

    /**
     * Stores obj under tag i and returns this. With no default case, unknown tags fall through the
     * switch and are ignored. A value of the wrong type throws ClassCastException.
     */
    public final FundAutoTransferInSetQueryResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.showType = (Integer) obj;
                break;
            case 6:
                this.followAction = (String) obj;
                break;
            case 7:
                this.formToken = (String) obj;
                break;
            case 8:
                this.passwordTokenCreator = (PasswordTokenCreatorPB) obj;
                break;
            case 9:
                // Stored as given, without copying, so later changes to that object show through
                // this field.
                this.fundAutoTransferInSetPB = (FundAutoTransferInSetPB) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not an instance, null included, returns false. Otherwise all nine
        // fields go through the inherited two-argument equals helper, which stops at the first
        // difference.
        if (obj instanceof FundAutoTransferInSetQueryResultPB) {
            FundAutoTransferInSetQueryResultPB fundAutoTransferInSetQueryResultPB = (FundAutoTransferInSetQueryResultPB) obj;
            if (!equals(this.success, fundAutoTransferInSetQueryResultPB.success) || !equals(this.resultCode, fundAutoTransferInSetQueryResultPB.resultCode) || !equals(this.resultDesc, fundAutoTransferInSetQueryResultPB.resultDesc) || !equals(this.resultView, fundAutoTransferInSetQueryResultPB.resultView) || !equals(this.showType, fundAutoTransferInSetQueryResultPB.showType) || !equals(this.followAction, fundAutoTransferInSetQueryResultPB.followAction) || !equals(this.formToken, fundAutoTransferInSetQueryResultPB.formToken) || !equals(this.passwordTokenCreator, fundAutoTransferInSetQueryResultPB.passwordTokenCreator) || !equals(this.fundAutoTransferInSetPB, fundAutoTransferInSetQueryResultPB.fundAutoTransferInSetPB)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
