/*
 * Wire protobuf message for the emotion package score request, carrying one string field under tag
 * 1. A value is set directly, set by tag number through fillTagValue, or copied from another
 * instance; equality compares packageId, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 表情包评分请求PB
 */
public final class DecScoreEmotionPackageReqPB extends Message {

    /**
     * Not applied by the constructors, so packageId itself starts as null.
     */
    public static final String DEFAULT_PACKAGEID = "";

    public static final int TAG_PACKAGEID = 1;

    /** 表情包ID */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String              packageId;

    /**
     * Constructor of DecScoreEmotionPackageReqPB.
     */
    public DecScoreEmotionPackageReqPB(){
        super();
    }

    /**
     * Constructor of DecScoreEmotionPackageReqPB.
     */
    public DecScoreEmotionPackageReqPB(DecScoreEmotionPackageReqPB that){
        super();
        // A null source leaves packageId null, the same as the no-argument constructor.
        if (that == null) {
            return;
        }

        this.packageId = that.packageId;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof DecScoreEmotionPackageReqPB)) {
            return false;
        }

        DecScoreEmotionPackageReqPB that = (DecScoreEmotionPackageReqPB) obj;
        return equals(this.packageId, that.packageId);
    }

    public final DecScoreEmotionPackageReqPB fillTagValue(int aTag, Object aValue) {
        switch (aTag) {
            // Only tag 1 is recognised and other tags are ignored; a non-String value throws
            // ClassCastException. Returning this lets calls be chained.
            case TAG_PACKAGEID:
                this.packageId = (String) aValue;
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
        // Zero means the hash has not been computed yet, so a null packageId, which hashes to 0,
        // is recomputed on each call. The cache is not cleared when packageId changes later.
        if (result == 0) {
            result = ((this.packageId != null) ? this.packageId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
