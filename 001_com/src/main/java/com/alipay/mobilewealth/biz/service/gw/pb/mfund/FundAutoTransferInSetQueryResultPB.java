/*
 * Wraps the result of querying automatic transfer-in settings as a Wire protobuf message. It
 * carries the same result block as the transfer-out result: a success flag, result code,
 * description and view, show type, follow action, form token and password token creator. Under tag
 * 9 it adds a FundAutoTransferInSetPB. fillTagValue fills fields by tag, and the copy constructor
 * duplicates another result. equals and a lazily cached hashCode cover all nine fields in tag
 * order.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundAutoTransferInSetQueryResultPB extends Message {
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FORMTOKEN = 7;
    public static final int TAG_FUNDAUTOTRANSFERINSETPB = 9;
    public static final int TAG_PASSWORDTOKENCREATOR = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;

    @ProtoField(type = Datatype.BOOL, tag = 1)
    public Boolean success;
    @ProtoField(type = Datatype.STRING, tag = 2)
    public String resultCode;
    @ProtoField(type = Datatype.STRING, tag = 3)
    public String resultDesc;
    @ProtoField(type = Datatype.STRING, tag = 4)
    public String resultView;
    @ProtoField(type = Datatype.INT32, tag = 5)
    public Integer showType;
    @ProtoField(type = Datatype.STRING, tag = 6)
    public String followAction;
    @ProtoField(type = Datatype.STRING, tag = 7)
    public String formToken;
    @ProtoField(tag = 8)
    public PasswordTokenCreatorPB passwordTokenCreator;
    /**
     * The field name repeats the type name. It is the only place in this message where the
     * settings payload is held.
     */
    @ProtoField(tag = 9)
    public FundAutoTransferInSetPB fundAutoTransferInSetPB;
    /**
     * Neither default is written into success or showType. Both fields start as null.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);

    /**
     * A null argument yields an empty instance. Otherwise all nine fields are assigned directly,
     * including the two nested messages.
     */
    public FundAutoTransferInSetQueryResultPB(FundAutoTransferInSetQueryResultPB message) {
        super();
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.resultDesc = message.resultDesc;
        this.resultView = message.resultView;
        this.showType = message.showType;
        this.followAction = message.followAction;
        this.formToken = message.formToken;
        this.passwordTokenCreator = message.passwordTokenCreator;
        // Both nested messages, this one and passwordTokenCreator, are shared by reference with
        // the source. Mutating a field of the nested object through one result is visible through
        // the other.
        this.fundAutoTransferInSetPB = message.fundAutoTransferInSetPB;
    }

    public FundAutoTransferInSetQueryResultPB() {
        
    }

    /**
     * Compares all nine fields with the inherited two-argument equals, including a full comparison
     * of the nested FundAutoTransferInSetPB, which in turn compares its own five fields.
     */
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (!(obj instanceof FundAutoTransferInSetQueryResultPB)) {
                return false;
            }
            FundAutoTransferInSetQueryResultPB fundAutoTransferInSetQueryResultPB = (FundAutoTransferInSetQueryResultPB) obj;
            if (!((equals(this.success, fundAutoTransferInSetQueryResultPB.success) && equals(this.resultCode, fundAutoTransferInSetQueryResultPB.resultCode)) && equals(this.resultDesc, fundAutoTransferInSetQueryResultPB.resultDesc)) || !equals(this.resultView, fundAutoTransferInSetQueryResultPB.resultView) || !equals(this.showType, fundAutoTransferInSetQueryResultPB.showType) || !equals(this.followAction, fundAutoTransferInSetQueryResultPB.followAction) || !equals(this.formToken, fundAutoTransferInSetQueryResultPB.formToken) || !equals(this.passwordTokenCreator, fundAutoTransferInSetQueryResultPB.passwordTokenCreator) || !equals(this.fundAutoTransferInSetPB, fundAutoTransferInSetQueryResultPB.fundAutoTransferInSetPB)) {
                return false;
            }
        }
        return result;
    }

    /**
     * Accepts tags 1 to 9 and returns this for chaining. An unknown tag is ignored without error.
     * Tags 8 and 9 expect whole decoded nested messages, and a value of any other type throws
     * ClassCastException.
     */
    public final FundAutoTransferInSetQueryResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.showType = (Integer) value;
                break;
            case 6:
                this.followAction = (String) value;
                break;
            case 7:
                this.formToken = (String) value;
                break;
            case 8:
                this.passwordTokenCreator = (PasswordTokenCreatorPB) value;
                break;
            case 9:
                // The nested settings object is stored as given, with no copy, so the caller and
                // this result share it.
                this.fundAutoTransferInSetPB = (FundAutoTransferInSetPB) value;
                break;
        }
        return this;
    }

    /**
     * Lazily computed and stored in the inherited hashCode field, with 0 meaning not yet computed.
     * The nested settings message adds its own cached hash, so a stale value in either object
     * carries through to this one.
     */
    public final int hashCode() {
        int setPbHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            int hashCode7;
            int hashCode8;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            if (this.resultCode != null) {
                hashCode2 = this.resultCode.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.resultDesc != null) {
                hashCode3 = this.resultDesc.hashCode();
            } else {
                hashCode3 = 0;
            }
            if (this.resultView != null) {
                hashCode4 = this.resultView.hashCode();
            } else {
                hashCode4 = 0;
            }
            if (this.showType != null) {
                hashCode5 = this.showType.hashCode();
            } else {
                hashCode5 = 0;
            }
            if (this.followAction != null) {
                hashCode6 = this.followAction.hashCode();
            } else {
                hashCode6 = 0;
            }
            if (this.formToken != null) {
                hashCode7 = this.formToken.hashCode();
            } else {
                hashCode7 = 0;
            }
            if (this.passwordTokenCreator != null) {
                hashCode8 = this.passwordTokenCreator.hashCode();
            } else {
                hashCode8 = 0;
            }
            if (this.fundAutoTransferInSetPB != null) {
                setPbHash = this.fundAutoTransferInSetPB.hashCode();
            }
            // Combines the nine parts as h1*37^8 + ... + h9, with int wrap-around and null fields
            // counting as 0. For example, if only fundAutoTransferInSetPB is set and its hash is
            // 97, the result is 97.
            result = (((((((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7) * 37) + hashCode8) * 37) + setPbHash;
            this.hashCode = result;
        }
        return result;
    }
}
