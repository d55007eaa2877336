/*
 * A Wire protobuf message that carries a single query. It holds a sign, a crowd number,
 * picture-feature and byte-mode flags, a previous-business string, a group id, an extra parameter
 * and a network type. Fields are set directly, copied by the copy constructor, or set one at a
 * time by fillTagValue, which is keyed on the TAG_ constants. equals and hashCode both read every
 * field, and hashCode keeps its result in the inherited hashCode field.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SingleQueryRequest extends Message {

    /**
     * Default values, one per field; nothing here assigns them, so every field starts as null and
     * a reader must treat null as absent.
     */
    public static final String DEFAULT_SIGN = "";
    public static final String DEFAULT_CROWDNO = "";
    public static final Boolean DEFAULT_NEEDPICFEATURES = false;
    public static final String DEFAULT_PREVBIZ = "";
    public static final String DEFAULT_GROUPID = "";
    public static final Boolean DEFAULT_ISBYTEMODE = false;
    public static final String DEFAULT_SPARAM = "";
    public static final Integer DEFAULT_NETTYPE = 0;
    public static final int TAG_SIGN = 1;
    public static final int TAG_CROWDNO = 2;
    public static final int TAG_NEEDPICFEATURES = 3;
    public static final int TAG_PREVBIZ = 4;
    public static final int TAG_GROUPID = 5;
    public static final int TAG_ISBYTEMODE = 6;
    public static final int TAG_SPARAM = 7;
    public static final int TAG_NETTYPE = 8;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String sign;
    /**
     * the crowd number
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String crowdNo;
    /**
     * whether the pic features are needed
     */
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public Boolean needPicFeatures;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String prevBiz;
    /**
     * group id
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String groupId;
    /**
     * is the frame byte mode
     */
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public Boolean isByteMode;
    /**
     * extra param
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String sParam;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public Integer netType;

    public SingleQueryRequest() {
    }

    /**
     * Shallow copy: field references are shared with the source, and a null source leaves every
     * field null.
     */
    public SingleQueryRequest(SingleQueryRequest singleQueryRequest) {
        super();
        if (singleQueryRequest != null) {
            this.sign = singleQueryRequest.sign;
            this.crowdNo = singleQueryRequest.crowdNo;
            this.needPicFeatures = singleQueryRequest.needPicFeatures;
            this.prevBiz = singleQueryRequest.prevBiz;
            this.groupId = singleQueryRequest.groupId;
            this.isByteMode = singleQueryRequest.isByteMode;
            this.sParam = singleQueryRequest.sParam;
            this.netType = singleQueryRequest.netType;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Sets only the field whose tag matches and returns this so calls can chain. An unknown tag,
     * such as 9, changes nothing. A value of the wrong type throws ClassCastException at the cast,
     * and a null value clears the field.
     */
    public final SingleQueryRequest fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_SIGN:
                this.sign = (String) obj;
                break;
            case TAG_CROWDNO:
                this.crowdNo = (String) obj;
                break;
            case TAG_NEEDPICFEATURES:
                this.needPicFeatures = (Boolean) obj;
                break;
            case TAG_PREVBIZ:
                this.prevBiz = (String) obj;
                break;
            case TAG_GROUPID:
                this.groupId = (String) obj;
                break;
            case TAG_ISBYTEMODE:
                this.isByteMode = (Boolean) obj;
                break;
            case TAG_SPARAM:
                this.sParam = (String) obj;
                break;
            case TAG_NETTYPE:
                this.netType = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false; because the class is
        // final, only another SingleQueryRequest gets past this check.
        if (!(obj instanceof SingleQueryRequest)) {
            return false;
        }
        SingleQueryRequest singleQueryRequest = (SingleQueryRequest) obj;
        // Fields are compared in tag order, and the first pair that differs ends the chain with
        // false.
        return equals(this.sign, singleQueryRequest.sign) && equals(this.crowdNo, singleQueryRequest.crowdNo) && equals(this.needPicFeatures, singleQueryRequest.needPicFeatures) && equals(this.prevBiz, singleQueryRequest.prevBiz) && equals(this.groupId, singleQueryRequest.groupId) && equals(this.isByteMode, singleQueryRequest.isByteMode) && equals(this.sParam, singleQueryRequest.sParam) && equals(this.netType, singleQueryRequest.netType);
    }

    @Override
    public final int hashCode() {
        // A stored value of 0 means not yet computed, so a message whose fields hash to 0, such as
        // one with every field null, is hashed again on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.sign != null ? this.sign.hashCode() : 0;
            // Each step multiplies the running result by 37 and adds the next field's hash, with
            // null counting as 0 and int overflow wrapping; for example, a null sign and a crowdNo
            // of "a" give 0*37+97 = 97.
            result = result * 37 + (this.crowdNo != null ? this.crowdNo.hashCode() : 0);
            result = result * 37 + (this.needPicFeatures != null ? this.needPicFeatures.hashCode() : 0);
            result = result * 37 + (this.prevBiz != null ? this.prevBiz.hashCode() : 0);
            result = result * 37 + (this.groupId != null ? this.groupId.hashCode() : 0);
            result = result * 37 + (this.isByteMode != null ? this.isByteMode.hashCode() : 0);
            result = result * 37 + (this.sParam != null ? this.sParam.hashCode() : 0);
            result = result * 37 + (this.netType != null ? this.netType.hashCode() : 0);
            // Later calls return this stored number without reading the fields again.
            this.hashCode = result;
        }
        return result;
    }
}
