/*
 * Wire protobuf message for the emotion package list request, carrying a single 64-bit version
 * under tag 1. Instances are filled by direct assignment, by fillTagValue with a tag number, or by
 * copying another instance. equals compares version, and hashCode computes a value once and keeps
 * it in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 表情包列表请求PB
 */
public final class QueryEmotionPackageListReqPB extends Message {

    /**
     * The constructors never assign this, so version stays null until it is set.
     */
    public static final Long DEFAULT_VERSION = 0L;

    public static final int TAG_VERSION = 1;

    /** 表情包版本号 */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long              version;

    /**
     * Constructor of QueryEmotionPackageListReqPB.
     */
    public QueryEmotionPackageListReqPB(){
        super();
    }

    /**
     * Constructor of QueryEmotionPackageListReqPB.
     */
    public QueryEmotionPackageListReqPB(QueryEmotionPackageListReqPB that){
        super();
        // A null source returns early and leaves version null.
        if (that == null) {
            return;
        }

        this.version = that.version;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof QueryEmotionPackageListReqPB)) {
            return false;
        }

        QueryEmotionPackageListReqPB that = (QueryEmotionPackageListReqPB) obj;
        return equals(this.version, that.version);
    }

    public final QueryEmotionPackageListReqPB fillTagValue(int aTag, Object aValue) {
        switch (aTag) {
            // Tag 1 expects a Long; an Integer or another type throws ClassCastException, and any
            // other tag is ignored.
            case TAG_VERSION:
                this.version = (Long) aValue;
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
        // Uses Long.hashCode, so version 5 gives 5, which is then cached. A null version gives 0,
        // which counts as "not cached" and is recomputed each call, and a later change to version
        // leaves an already cached value in place.
        if (result == 0) {
            result = ((this.version != null) ? this.version.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
