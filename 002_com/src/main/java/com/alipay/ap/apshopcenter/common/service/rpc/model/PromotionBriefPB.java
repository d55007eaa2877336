/*
 * Holds a promotion's id, title and icon as a Wire message whose fields use tags 1 to 3. A decoder
 * fills an empty instance through fillTagValue. equals and hashCode then cover the same three
 * fields in tag order, and hashCode keeps its result in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class PromotionBriefPB extends Message {
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_PROMOTIONID = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_ICON = 3;
    public static final int TAG_PROMOTIONID = 1;
    public static final int TAG_TITLE = 2;
    public String icon;
    public String promotionId;
    public String title;

    public PromotionBriefPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PromotionBriefPB)) {
            return false;
        }
        PromotionBriefPB promotionBriefPB = (PromotionBriefPB) obj;
        if (!(equals(this.promotionId, promotionBriefPB.promotionId) && equals(this.title, promotionBriefPB.title) && equals(this.icon, promotionBriefPB.icon))) {
            z = false;
        }
        return z;
    }

    /**
     * Stores obj in the field whose tag is i and returns this. An i outside 1 to 3 changes
     * nothing, and a value that is not a String throws ClassCastException.
     */
    public final PromotionBriefPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.promotionId = (String) obj;
                break;
            case 2:
                this.title = (String) obj;
                break;
            case 3:
                this.icon = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Returns the cached value when it is nonzero. Otherwise it computes (promotionId*37 +
     * title)*37 + icon, counting null as 0; for example, promotionId "a" alone gives 97*37*37 =
     * 132793. A result of 0, as with all fields null, is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2;
        if (this.promotionId != null) {
            hashCode2 = this.promotionId.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.title != null) {
            hashCode = this.title.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.icon != null) {
            hashCode = this.icon.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode += hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Copies the three references from the given message; a null argument leaves all fields null.
     */
    public PromotionBriefPB(PromotionBriefPB promotionBriefPB) {
        super();
        if (promotionBriefPB != null) {
            this.promotionId = promotionBriefPB.promotionId;
            this.title = promotionBriefPB.title;
            this.icon = promotionBriefPB.icon;
        }
    }
}
