/*
 * A Wire protobuf message with five optional string fields at tags 1 to 5. Instances start empty
 * and are filled either by the copy constructor or tag by tag through fillTagValue. equals checks
 * the fields in tag order and returns at the first mismatch. hashCode folds the fields in the same
 * order with a multiplier of 37 and stores the result in the inherited hashCode field. A new field
 * must be added to the TAG_ and DEFAULT_ constants, fillTagValue, the copy constructor, equals and
 * hashCode together.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendedProductPB extends Message {
    /**
     * These hold the default value declared for each absent field. No code in this class assigns
     * them to the instance fields.
     */
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_EXTINFO = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_ORIIMGURL = "";
    /**
     * Each value must equal the ProtoField tag on its field and the fillTagValue case that sets
     * that field.
     */
    public static final int TAG_DESC = 1;
    public static final int TAG_IMGURL = 2;
    public static final int TAG_EXTINFO = 3;
    public static final int TAG_PRICE = 4;
    public static final int TAG_ORIIMGURL = 5;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String desc;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String imgUrl;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String extInfo;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String price;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String oriImgUrl;

    public RecommendedProductPB() {

    }

    public RecommendedProductPB(RecommendedProductPB productPB) {
        super();
        // A null source leaves all five fields null. The Strings are immutable, so sharing the
        // references gives a full copy.
        if (productPB != null) {
            this.desc = productPB.desc;
            this.imgUrl = productPB.imgUrl;
            this.extInfo = productPB.extInfo;
            this.price = productPB.price;
            this.oriImgUrl = productPB.oriImgUrl;
        }
    }

    public final boolean equals(Object object) {
        boolean result = false;
        if (object != this) {
            if (object instanceof RecommendedProductPB) {
                final RecommendedProductPB productPB = (RecommendedProductPB) object;
                // Each failed check returns false at once. A field that is null on both sides
                // counts as equal.
                if (!equals(desc, productPB.desc))
                    return false;
                if (!equals(imgUrl, productPB.imgUrl))
                    return false;
                if (!equals(extInfo, productPB.extInfo))
                    return false;
                if (!equals(price, productPB.price))
                    return false;
                if (equals(oriImgUrl, productPB.oriImgUrl)) {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Assigns the value for tag i and returns this. Tags outside 1 to 5 are ignored, and a value
     * that is not a String throws ClassCastException.
     */
    public final RecommendedProductPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                desc = (String) object;
                break;
            case 2:
                imgUrl = (String) object;
                break;
            case 3:
                extInfo = (String) object;
                break;
            case 4:
                price = (String) object;
                break;
            case 5:
                oriImgUrl = (String) object;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // Zero marks an uncomputed hash. A message with every field null hashes to 0 at each step,
        // so it is recomputed on every call. For example, with only desc "a" set the result is
        // 97*37^4 = 181793617.
        if (result == 0) {
            int i = 0;
            if (desc != null) {
                i = desc.hashCode();
            }
            int j = 0;
            if (imgUrl != null) {
                j = imgUrl.hashCode();
            }
            i = j + i * 37;
            int k = 0;
            if (extInfo != null) {
                k = extInfo.hashCode();
            }
            i = k + i * 37;
            int l = 0;
            if (price != null) {
                l = price.hashCode();
            }
            i = l + i * 37;
            int i1 = 0;
            if (oriImgUrl != null) {
                i1 = oriImgUrl.hashCode();
            }
            result = i1 + i * 37;
            hashCode = result;
        }
        return result;
    }
}
