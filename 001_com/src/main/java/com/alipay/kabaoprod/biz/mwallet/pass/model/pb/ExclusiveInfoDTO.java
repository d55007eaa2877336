/*
 * Holds six optional string fields of a protobuf message for the Wire runtime, and each field is
 * bound to a wire tag by its @ProtoField annotation. An instance is built empty, copied field by
 * field from another instance, or filled one tag at a time through fillTagValue, which returns the
 * same object so calls can be chained. equals and hashCode cover the same six fields in tag order.
 * hashCode stores its result in the hash field inherited from Message so that later calls reuse
 * it.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ExclusiveInfoDTO extends Message {
    public static final String DEFAULT_DISTANCE = "";
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_PASSNAME = "";
    public static final String DEFAULT_SHOPNAME = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_DISTANCE = 5;
    public static final int TAG_ITEMID = 1;
    public static final int TAG_PARTNERID = 2;
    public static final int TAG_PASSNAME = 3;
    public static final int TAG_SHOPNAME = 4;
    public static final int TAG_URL = 6;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String distance;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String itemId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String partnerId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String passName;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String shopName;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String url;

    public ExclusiveInfoDTO() {
    }

    /**
     * A null source leaves every field null, the same as the no-argument constructor. Otherwise
     * the six references are assigned directly, so both objects share the same String instances.
     */
    public ExclusiveInfoDTO(ExclusiveInfoDTO clone) {
        super();
        if (clone == null) {
            return;
        }
        this.itemId = clone.itemId;
        this.partnerId = clone.partnerId;
        this.passName = clone.passName;
        this.shopName = clone.shopName;
        this.distance = clone.distance;
        this.url = clone.url;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExclusiveInfoDTO)) {
            return false;
        }
        ExclusiveInfoDTO o = (ExclusiveInfoDTO) obj;
        return equals(this.itemId, o.itemId) && equals(this.partnerId, o.partnerId) && equals(this.passName, o.passName) && equals(this.shopName, o.shopName) && equals(this.distance, o.distance) && equals(this.url, o.url);
    }

    /**
     * Tags 1 to 6 set the matching field, and any other tag is ignored with the object returned
     * unchanged. A value that is not a String throws ClassCastException, while null simply clears
     * the field.
     */
    public final ExclusiveInfoDTO fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.itemId = (String) object;
                break;
            case 2:
                this.partnerId = (String) object;
                break;
            case 3:
                this.passName = (String) object;
                break;
            case 4:
                this.shopName = (String) object;
                break;
            case 5:
                this.distance = (String) object;
                break;
            case 6:
                this.url = (String) object;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Zero in the cached field means the hash is not yet computed, so a message whose fields
        // are all null hashes to 0 and is recomputed on every call. Example: with only distance
        // set to "a" (hash 97), the result is 97 times 37, that is 3589, because distance is
        // followed by one more multiply step for url.
        int i = this.hashCode;
        int result = i;
        if (i == 0) {
            int hashCode = this.itemId != null ? this.itemId.hashCode() : 0;
            int hashCode2 = this.partnerId != null ? this.partnerId.hashCode() : 0;
            int hashCode3 = this.passName != null ? this.passName.hashCode() : 0;
            int hashCode4 = this.shopName != null ? this.shopName.hashCode() : 0;
            int hashCode5 = this.distance != null ? this.distance.hashCode() : 0;
            result = (((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + (this.url != null ? this.url.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
