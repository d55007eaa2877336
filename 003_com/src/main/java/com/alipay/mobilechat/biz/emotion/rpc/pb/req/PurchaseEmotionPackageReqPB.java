/*
 * Wire protobuf message for the request to get one emotion package, holding a single string
 * packageId under tag 1. The field can be set directly, set through fillTagValue by tag number, or
 * copied from another instance. Two instances are equal when their packageId values match, and the
 * hash is computed once and stored in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取某个表情包PB
 */
public final class PurchaseEmotionPackageReqPB extends Message {

    /**
     * Only a declared default; neither constructor assigns it, so packageId starts as null.
     */
    public static final String DEFAULT_PACKAGEID = "";

    public static final int TAG_PACKAGEID = 1;

    /** 表情包ID */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String              packageId;

    /**
     * Constructor of PurchaseEmotionPackageReqPB.
     */
    public PurchaseEmotionPackageReqPB(){
        super();
    }

    /**
     * Constructor of PurchaseEmotionPackageReqPB.
     */
    public PurchaseEmotionPackageReqPB(PurchaseEmotionPackageReqPB that){
        super();
        // Copying from null is allowed and simply yields an empty message.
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

        if (!(obj instanceof PurchaseEmotionPackageReqPB)) {
            return false;
        }

        PurchaseEmotionPackageReqPB that = (PurchaseEmotionPackageReqPB) obj;
        return equals(this.packageId, that.packageId);
    }

    public final PurchaseEmotionPackageReqPB fillTagValue(int aTag, Object aValue) {
        switch (aTag) {
            // An unknown tag falls through to the default branch and changes nothing. A value of
            // the wrong type for tag 1 throws ClassCastException.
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
        // A stored 0 is read as "not computed", so an instance with a null packageId rehashes
        // every time. A value cached earlier is not updated if packageId is reassigned.
        if (result == 0) {
            result = ((this.packageId != null) ? this.packageId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
