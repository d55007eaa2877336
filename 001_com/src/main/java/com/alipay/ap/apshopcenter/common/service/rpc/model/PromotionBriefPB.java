/*
 * A Wire protobuf message with three optional string fields at tags 1 to 3. Instances are built
 * empty and then filled, either by copying another instance or by fillTagValue one tag at a time.
 * equals compares the fields in tag order. hashCode folds them in the same order with a multiplier
 * of 37 and stores the result in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PromotionBriefPB extends Message {
    public static final String DEFAULT_PROMOTIONID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_ICON = "";
    /**
     * Each value must equal the ProtoField tag on its field and the fillTagValue case that sets
     * that field.
     */
    public static final int TAG_PROMOTIONID = 1;
    public static final int TAG_TITLE = 2;
    public static final int TAG_ICON = 3;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String promotionId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String title;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String icon;

    public PromotionBriefPB() {

    }

    public PromotionBriefPB(PromotionBriefPB promotionBriefPB) {
        super();
        // A null source leaves every field null. The Strings are shared because they are
        // immutable.
        if (promotionBriefPB != null) {
            this.promotionId = promotionBriefPB.promotionId;
            this.title = promotionBriefPB.title;
            this.icon = promotionBriefPB.icon;
        }
    }

    public final boolean equals(Object object) {
        boolean result = false;
        if (object != this) {
            if (object instanceof PromotionBriefPB) {
                final PromotionBriefPB promotionBriefPB = (PromotionBriefPB) object;
                // Stops at the first field that differs. A field that is null on both sides
                // matches.
                if (!equals(promotionId, promotionBriefPB.promotionId)) {
                    return false;
                }
                if (!equals(title, promotionBriefPB.title)) {
                    return false;
                }
                if (equals(icon, promotionBriefPB.icon)) {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Assigns the value for tag i and returns this. Tags outside 1 to 3 are ignored, and a value
     * of the wrong type throws ClassCastException.
     */
    public final PromotionBriefPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                promotionId = (String) object;
                break;
            case 2:
                title = (String) object;
                break;
            case 3:
                icon = (String) object;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash is not yet computed. For example, promotionId "a" and title "a" give
        // 97*37+97 = 3686, and a null icon then gives 3686*37 = 136382.
        if (result == 0) {
            int i = 0;
            if (promotionId != null) {
                i = promotionId.hashCode();
            }
            int j = 0;
            if (title != null) {
                j = title.hashCode();
            }
            i = j + i * 37;
            int k = 0;
            if (icon != null) {
                k = icon.hashCode();
            }
            result = k + i * 37;
            hashCode = result;
        }
        return result;
    }
}
