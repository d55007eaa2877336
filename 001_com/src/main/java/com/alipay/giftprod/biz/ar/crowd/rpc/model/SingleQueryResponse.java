/*
 * A Wire protobuf message that carries the reply to a single query. It holds a success flag, a
 * result code, description and view, one nested ArModelInfo, a touch tip, a receive radius, an
 * upload-picture flag and a security id. Fields are set directly, copied by the copy constructor,
 * or set one at a time by fillTagValue, which is keyed on the TAG_ constants. equals and hashCode
 * both read all nine fields, and hashCode keeps its result in the inherited hashCode field.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SingleQueryResponse extends Message {

    /**
     * Default values, one per field; nothing here assigns them, so each field stays null until it
     * is set, and readers must check for null before unboxing success, canReceiveRadius or
     * uploadPic.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_COCATOUCHTIP = "";
    public static final Integer DEFAULT_CANRECEIVERADIUS = 0;
    public static final Boolean DEFAULT_UPLOADPIC = false;
    public static final String DEFAULT_SECURITYID = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_ARMODELINFOS = 5;
    public static final int TAG_COCATOUCHTIP = 6;
    public static final int TAG_CANRECEIVERADIUS = 7;
    public static final int TAG_UPLOADPIC = 8;
    public static final int TAG_SECURITYID = 9;
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultView;
    /**
     * Holds one ArModelInfo object rather than a list, despite the plural name; no datatype is
     * given because the field's type is that nested message class.
     */
    @ProtoField(tag = 5)
    public ArModelInfo arModelInfos;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String cocaTouchTip;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer canReceiveRadius;
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public Boolean uploadPic;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String securityId;

    public SingleQueryResponse() {
    }

    /**
     * Shallow copy: the nested arModelInfos instance is shared rather than duplicated, so changing
     * it through either message shows in both. A null source leaves every field null.
     */
    public SingleQueryResponse(SingleQueryResponse singleQueryResponse) {
        super();
        if (singleQueryResponse != null) {
            this.success = singleQueryResponse.success;
            this.resultCode = singleQueryResponse.resultCode;
            this.resultDesc = singleQueryResponse.resultDesc;
            this.resultView = singleQueryResponse.resultView;
            this.arModelInfos = singleQueryResponse.arModelInfos;
            this.cocaTouchTip = singleQueryResponse.cocaTouchTip;
            this.canReceiveRadius = singleQueryResponse.canReceiveRadius;
            this.uploadPic = singleQueryResponse.uploadPic;
            this.securityId = singleQueryResponse.securityId;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Sets only the field whose tag matches and returns this so calls can chain. An unknown tag,
     * such as 10, changes nothing. A value of the wrong type, such as a String for
     * TAG_ARMODELINFOS, throws ClassCastException, and a null value clears the field.
     */
    public final SingleQueryResponse fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) obj;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) obj;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) obj;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) obj;
                break;
            case TAG_ARMODELINFOS:
                this.arModelInfos = (ArModelInfo) obj;
                break;
            case TAG_COCATOUCHTIP:
                this.cocaTouchTip = (String) obj;
                break;
            case TAG_CANRECEIVERADIUS:
                this.canReceiveRadius = (Integer) obj;
                break;
            case TAG_UPLOADPIC:
                this.uploadPic = (Boolean) obj;
                break;
            case TAG_SECURITYID:
                this.securityId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument fails instanceof and yields false; because the class is final, only
        // another SingleQueryResponse reaches the field comparison.
        if (!(obj instanceof SingleQueryResponse)) {
            return false;
        }
        SingleQueryResponse singleQueryResponse = (SingleQueryResponse) obj;
        // Fields are compared in tag order, and the nested arModelInfos is compared through its
        // own equals; the first pair that differs stops the chain.
        return equals(this.success, singleQueryResponse.success) && equals(this.resultCode, singleQueryResponse.resultCode) && equals(this.resultDesc, singleQueryResponse.resultDesc) && equals(this.resultView, singleQueryResponse.resultView) && equals(this.arModelInfos, singleQueryResponse.arModelInfos) && equals(this.cocaTouchTip, singleQueryResponse.cocaTouchTip) && equals(this.canReceiveRadius, singleQueryResponse.canReceiveRadius) && equals(this.uploadPic, singleQueryResponse.uploadPic) && equals(this.securityId, singleQueryResponse.securityId);
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not yet computed, so a response whose fields all hash to 0, such as a
        // fresh empty one, is hashed again on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.success != null ? this.success.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and int overflow wrapping; for example, success true (1231) and resultCode "a" (97)
            // give 1231*37+97 = 45644.
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            result = result * 37 + (this.arModelInfos != null ? this.arModelInfos.hashCode() : 0);
            result = result * 37 + (this.cocaTouchTip != null ? this.cocaTouchTip.hashCode() : 0);
            result = result * 37 + (this.canReceiveRadius != null ? this.canReceiveRadius.hashCode() : 0);
            result = result * 37 + (this.uploadPic != null ? this.uploadPic.hashCode() : 0);
            result = result * 37 + (this.securityId != null ? this.securityId.hashCode() : 0);
            // Stores the result so later calls return it without reading the fields again.
            this.hashCode = result;
        }
        return result;
    }
}
