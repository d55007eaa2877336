/*
 * Wire protobuf message with six optional string fields under tags 1 to 6, including a distance
 * and a url kept as plain text. fillTagValue sets them one tag at a time, and the copy constructor
 * duplicates another instance. equals compares all six fields in tag order, and hashCode folds
 * them with a multiplier of 37 into a value cached after its first nonzero result. Every field
 * should be set before the instance is first hashed.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class ExclusiveInfoDTO extends Message {
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_PASSNAME = "";
    public static final String DEFAULT_SHOPNAME = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_ITEMID = 1;
    public static final int TAG_PARTNERID = 2;
    public static final int TAG_PASSNAME = 3;
    public static final int TAG_SHOPNAME = 4;
    public static final int TAG_DISTANCE = 5;
    public static final int TAG_URL = 6;
    public String itemId;
    public String partnerId;
    public String passName;
    public String shopName;
    public String distance;
    public String url;

    /**
     * All six fields start null; the DEFAULT constants are not applied here.
     */
    public ExclusiveInfoDTO() {
    }

    /**
     * Copies each reference; a null source leaves every field null.
     */
    public ExclusiveInfoDTO(ExclusiveInfoDTO exclusiveInfoDTO) {
        super();
        if (exclusiveInfoDTO == null) {
            return;
        }
        this.itemId = exclusiveInfoDTO.itemId;
        this.partnerId = exclusiveInfoDTO.partnerId;
        this.passName = exclusiveInfoDTO.passName;
        this.shopName = exclusiveInfoDTO.shopName;
        this.distance = exclusiveInfoDTO.distance;
        this.url = exclusiveInfoDTO.url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExclusiveInfoDTO)) {
            return false;
        }
        ExclusiveInfoDTO exclusiveInfoDTO = (ExclusiveInfoDTO) obj;
        return equals(this.itemId, exclusiveInfoDTO.itemId) && equals(this.partnerId, exclusiveInfoDTO.partnerId) && equals(this.passName, exclusiveInfoDTO.passName) && equals(this.shopName, exclusiveInfoDTO.shopName) && equals(this.distance, exclusiveInfoDTO.distance) && equals(this.url, exclusiveInfoDTO.url);
    }

    /**
     * Tags outside 1 to 6 leave the instance unchanged; a non-String value throws
     * ClassCastException, and null clears the field.
     */
    public final ExclusiveInfoDTO fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.itemId = (String) obj;
                break;
            case 2:
                this.partnerId = (String) obj;
                break;
            case 3:
                this.passName = (String) obj;
                break;
            case 4:
                this.shopName = (String) obj;
                break;
            case 5:
                this.distance = (String) obj;
                break;
            case 6:
                this.url = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached value of zero is indistinguishable from "not computed", so an all-null instance
        // is rehashed on each call.
        if (result == 0) {
            // Starts the chain: itemId's hash times 37 plus partnerId's hash, with null counting
            // as 0.
            int hashCode = ((this.itemId != null ? this.itemId.hashCode() : 0) * 37) + (this.partnerId != null ? this.partnerId.hashCode() : 0);
            int hashCode2 = hashCode * 37;
            String pass = this.passName;
            int hashCode3 = (hashCode2 + (pass != null ? pass.hashCode() : 0)) * 37;
            String shop = this.shopName;
            int hashCode4 = (hashCode3 + (shop != null ? shop.hashCode() : 0)) * 37;
            String dist = this.distance;
            int hashCode5 = (hashCode4 + (dist != null ? dist.hashCode() : 0)) * 37;
            String link = this.url;
            // Adds url last; intermediate products wrap on int overflow without error.
            result = hashCode5 + (link != null ? link.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
