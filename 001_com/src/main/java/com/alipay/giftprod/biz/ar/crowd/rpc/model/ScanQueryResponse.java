/*
 * Holds the answer to a scan query as a Wire protobuf message with thirteen fields under tags 1 to
 * 13. They carry the call status and result text, a match flag and the tip for no match, event id
 * and schema, a 64-bit time value, two nested messages of type ArModelInfo and BlessingCard, and
 * further tip and picture-id strings. Each @ProtoField tag has a matching TAG_ constant that
 * fillTagValue uses to set one field at a time. equals and hashCode cover all thirteen fields,
 * with the hash cached in the inherited hashCode field.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 扫一扫响应
 */
public final class ScanQueryResponse extends Message {

    /**
     * Defaults for absent scalar fields; arModelInfo and arCardInfo are nested messages and have
     * none. DEFAULT_CURRENTTIME is a Long 0 to match the INT64 field.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_TYPE = "";
    public static final Boolean DEFAULT_HASMATCH = false;
    public static final String DEFAULT_UNMATCHTIP = "";
    public static final String DEFAULT_EVENTSCHEMA = "";
    public static final Long DEFAULT_CURRENTTIME = 0L;
    public static final String DEFAULT_EVENTID = "";
    public static final String DEFAULT_COCATOUCHTIP = "";
    public static final String DEFAULT_LUCKPICID = "";
    
    /**
     * Tag numbers mirror the annotations; TAG_ARMODELINFO (8) and TAG_ARCARDINFO (10) are the two
     * tags whose values are nested messages.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_TYPE = 4;
    public static final int TAG_HASMATCH = 5;
    public static final int TAG_UNMATCHTIP = 6;
    public static final int TAG_EVENTSCHEMA = 7;
    public static final int TAG_ARMODELINFO = 8;
    public static final int TAG_CURRENTTIME = 9;
    public static final int TAG_ARCARDINFO = 10;
    public static final int TAG_EVENTID = 11;
    public static final int TAG_COCATOUCHTIP = 12;
    public static final int TAG_LUCKPICID = 13;

    /**  是否调用成功  */
    @ProtoField(tag = 1, type = BOOL)
    public Boolean success;
    
    @ProtoField(tag = 2, type = STRING)
    public String resultCode;

    @ProtoField(tag = 3, type = STRING)
    public String resultDesc;
    
    @ProtoField(tag = 4, type = STRING)
    public String type;

    @ProtoField(tag = 5, type = BOOL)
    public Boolean hasMatch;

    /**  未命中时的提示文案  */
    @ProtoField(tag = 6, type = STRING)
    public String unMatchTip;

    @ProtoField(tag = 7, type = STRING)
    public String eventSchema;

    /**
     * No type is given in the annotation because this is a nested message; Wire takes the type
     * from the field's declared class.
     */
    @ProtoField(tag = 8)
    public ArModelInfo arModelInfo;

    /**
     * Encoded as INT64 and held as a boxed Long, which stays null when the field is absent.
     */
    @ProtoField(tag = 9, type = INT64)
    public Long currentTime;
    
    /**
     * Nested message of type BlessingCard under tag 10; fillTagValue casts to that type.
     */
    @ProtoField(tag = 10)
    public BlessingCard arCardInfo;
    
    /**  活动id  */
    @ProtoField(tag = 11, type = STRING)
    public String eventId;

    @ProtoField(tag = 12, type = STRING)
    public String cocaTouchTip;
    
    @ProtoField(tag = 13, type = STRING)
    public String luckPicId;
    
    public ScanQueryResponse() {
    }

    /**
     * Shallow copy of all thirteen fields, so arModelInfo and arCardInfo end up shared with the
     * source. A null source gives an all-null response.
     */
    public ScanQueryResponse(ScanQueryResponse scanQueryResponse) {
        super();
        if (scanQueryResponse != null) {
            this.success = scanQueryResponse.success;
            this.resultCode = scanQueryResponse.resultCode;
            this.resultDesc = scanQueryResponse.resultDesc;
            this.type = scanQueryResponse.type;
            this.hasMatch = scanQueryResponse.hasMatch;
            this.unMatchTip = scanQueryResponse.unMatchTip;
            this.eventSchema = scanQueryResponse.eventSchema;
            this.arModelInfo = scanQueryResponse.arModelInfo;
            this.currentTime = scanQueryResponse.currentTime;
            this.arCardInfo = scanQueryResponse.arCardInfo;
            this.eventId = scanQueryResponse.eventId;
            this.cocaTouchTip = scanQueryResponse.cocaTouchTip;
            this.luckPicId = scanQueryResponse.luckPicId;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Null and other types fail here, before the cast.
        if (!(object instanceof ScanQueryResponse)) {
            return false;
        }
        
        ScanQueryResponse response = (ScanQueryResponse) object;
        // Compares all thirteen fields in declaration order and stops at the first difference;
        // nested messages compare through their own equals.
        return equals(this.success, response.success) &&
                equals(this.resultCode, response.resultCode) &&
                equals(this.resultDesc, response.resultDesc) &&
                equals(this.type, response.type) &&
                equals(this.hasMatch, response.hasMatch) &&
                equals(this.unMatchTip, response.unMatchTip) &&
                equals(this.eventSchema, response.eventSchema) &&
                equals(this.arModelInfo, response.arModelInfo) &&
                equals(this.currentTime, response.currentTime) &&
                equals(this.arCardInfo, response.arCardInfo) &&
                equals(this.eventId, response.eventId) &&
                equals(this.cocaTouchTip, response.cocaTouchTip) &&
                equals(this.luckPicId, response.luckPicId);
    }

    @Override
    public int hashCode() {
        // Reads the cached hash, where 0 means not yet computed, so a response whose fields all
        // hash to 0 is rehashed on every call. Fields set after a nonzero hash is cached are not
        // reflected.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Each field multiplies the running value by 37 before adding its hash, so earlier
            // fields weigh more. With only luckPicId = "B" (hash 66) set, every earlier step stays
            // 0 and the result is 66.
            int result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (hasMatch != null ? hasMatch.hashCode() : 0);
            result = result * 37 + (unMatchTip != null ? unMatchTip.hashCode() : 0);
            result = result * 37 + (eventSchema != null ? eventSchema.hashCode() : 0);
            result = result * 37 + (arModelInfo != null ? arModelInfo.hashCode() : 0);
            result = result * 37 + (currentTime != null ? currentTime.hashCode() : 0);
            result = result * 37 + (arCardInfo != null ? arCardInfo.hashCode() : 0);
            result = result * 37 + (eventId != null ? eventId.hashCode() : 0);
            result = result * 37 + (cocaTouchTip != null ? cocaTouchTip.hashCode() : 0);
            result = result * 37 + (luckPicId != null ? luckPicId.hashCode() : 0);
            this.hashCode = hashCode = result;
        }
        return hashCode;
    }

    /**
     * Sets one field by tag and returns this for chaining. Tags 8 and 10 need an ArModelInfo and a
     * BlessingCard, tag 9 a Long (an Integer throws ClassCastException), tags 1 and 5 a Boolean,
     * and the rest a String. Unknown tags are ignored.
     */
    public ScanQueryResponse fillTagValue(int tag, Object object){
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) object;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) object;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) object;
                break;
            case TAG_TYPE:
                this.type = (String) object;
                break;
            case TAG_HASMATCH:
                this.hasMatch = (Boolean) object;
                break;
            case TAG_UNMATCHTIP:
                this.unMatchTip = (String) object;
                break;
            case TAG_EVENTSCHEMA:
                this.eventSchema = (String) object;
                break;
            case TAG_ARMODELINFO:
                this.arModelInfo = (ArModelInfo) object;
                break;
            case TAG_CURRENTTIME:
                this.currentTime = (Long) object;
                break;
            case TAG_ARCARDINFO:
                this.arCardInfo = (BlessingCard) object;
                break;
            case TAG_EVENTID:
                this.eventId = (String) object;
                break;
            case TAG_COCATOUCHTIP:
                this.cocaTouchTip = (String) object;
                break;
            case TAG_LUCKPICID:
                this.luckPicId = (String) object;
                break;
            default:
                break;
        }
        return this;
    }
}
