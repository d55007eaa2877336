/*
 * Wire protobuf message for the request to fetch one emotion package, with a string packageId
 * under tag 1 and a boolean briefInfo under tag 2. Fields are assigned directly, through
 * fillTagValue by tag number, or copied from another instance. Both fields take part in equals and
 * in the hash, which is cached in the inherited hashCode field after its first nonzero
 * computation.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取表情包PB
 */
public final class QueryEmotionPackageReqPB extends Message {

    public static final String DEFAULT_PACKAGEID = "";

    /**
     * Like DEFAULT_PACKAGEID, it is only declared here; a new instance has briefInfo null, not
     * false.
     */
    public static final Boolean DEFAULT_BRIEFINFO = Boolean.valueOf(false);

    public static final int TAG_PACKAGEID = 1;

    public static final int TAG_BRIEFINFO = 2;

    /** 表情包ID */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String               packageId;

    /** 是否查询简洁信息 */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean              briefInfo;

    /**
     * Constructor of QueryEmotionPackageReqPB.
     */
    public QueryEmotionPackageReqPB(){
        super();
    }

    /**
     * Constructor of QueryEmotionPackageReqPB.
     */
    public QueryEmotionPackageReqPB(QueryEmotionPackageReqPB that){
        super();
        // A null source leaves both fields null; otherwise both references are copied as they are.
        if (that == null) {
            return;
        }

        this.packageId = that.packageId;
        this.briefInfo = that.briefInfo;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof QueryEmotionPackageReqPB)) {
            return false;
        }

        QueryEmotionPackageReqPB that = (QueryEmotionPackageReqPB) obj;
        // Two requests are equal only when both packageId and briefInfo match, with null matching
        // only null.
        return (equals(this.packageId, that.packageId)) && (equals(this.briefInfo, that.briefInfo));
    }

    public final QueryEmotionPackageReqPB fillTagValue(int aTag, Object aValue) {
        // Each recognised tag sets its own field after a cast that throws ClassCastException on a
        // wrong type. Unknown tags leave the message unchanged, and returning this allows chained
        // calls.
        switch (aTag) {
            case TAG_PACKAGEID:
                this.packageId = ((String) aValue);
                break;
            case TAG_BRIEFINFO:
                this.briefInfo = ((Boolean) aValue);
                break;
            default:
                break;
        }
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = ((this.packageId != null) ? this.packageId.hashCode() : 0);
            // Combines the fields with a multiplier of 37. For example, packageId null and
            // briefInfo true give 0 * 37 + 1231 = 1231; with both fields null the result is 0, so
            // it is recomputed every time.
            result = result * 37 + ((this.briefInfo != null) ? this.briefInfo.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
