/*
 * Holds a purchase reply's outcome for protobuf transport: a success flag, an integer result code
 * and a description, under tags 1 to 3. fillTagValue sets a field by tag, and the copy constructor
 * copies another instance. equals and hashCode cover the same three fields in tag order, and the
 * hash is memoised in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PurchaseEmotionPackageRespPB extends Message {
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    /**
     * resultCode is INT32 here, unlike the String resultCode in DecScoreEmotionPackageRespPB, so
     * fillTagValue casts the tag 2 value to Integer.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)

    public Integer resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)

    public String resultDesc;
    @ProtoField(tag = 1, type = Datatype.BOOL)

    public Boolean success;

    /**
     * Copies the three immutable references; a null source leaves all fields null.
     */
    public PurchaseEmotionPackageRespPB(PurchaseEmotionPackageRespPB source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
        }
    }

    public PurchaseEmotionPackageRespPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PurchaseEmotionPackageRespPB)) {
            return false;
        }
        PurchaseEmotionPackageRespPB purchaseEmotionPackageRespPB = (PurchaseEmotionPackageRespPB) obj;
        if (!equals(this.success, purchaseEmotionPackageRespPB.success) || !equals(this.resultCode, purchaseEmotionPackageRespPB.resultCode) || !equals(this.resultDesc, purchaseEmotionPackageRespPB.resultDesc)) {
            return false;
        }
        return true;
    }

    /**
     * Matches tags 1 to 3 and returns this. Other tags are ignored, null clears a field, and a
     * value of the wrong class throws ClassCastException.
     */
    public final PurchaseEmotionPackageRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A zero value is treated as not computed, so a real zero hash is recomputed on each call.
        if (result == 0) {
            int resultCodeHash;
            int resultDescHash;
            // The result is (success*37 + resultCode)*37 + resultDesc, with nulls adding 0. For
            // success = true (hash 1231), resultCode = 0 and resultDesc null, it is (1231*37 +
            // 0)*37 + 0 = 1,685,239.
            int afterSuccess = (this.success != null ? this.success.hashCode() : 0) * 37;
            if (this.resultCode != null) {
                resultCodeHash = this.resultCode.hashCode();
            } else {
                resultCodeHash = 0;
            }
            int afterResultCode = (resultCodeHash + afterSuccess) * 37;
            if (this.resultDesc != null) {
                resultDescHash = this.resultDesc.hashCode();
            } else {
                resultDescHash = 0;
            }
            result = resultDescHash + afterResultCode;
            this.hashCode = result;
        }
        return result;
    }
}
