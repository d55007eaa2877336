/*
 * Holds one record as a Wire protobuf message with fourteen nullable fields, each bound to a wire
 * tag by a TAG_ constant. Two of the fields are nested messages (a ResGiftUserViewInfoPB creator
 * and a ResLocationPB location), and pfBytes carries raw bytes. Values reach the fields by direct
 * assignment or through fillTagValue, which routes a decoded tag number to its field. equals and
 * hashCode walk the same fields in tag order. hashCode keeps its result in the hashCode field
 * inherited from Message, so every field must be set before the message is first hashed.
 */
package com.alipay.distinguishprod.common.service.gw.redpacket;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResArModelInfoPB extends Message {
    /**
     * Default values for absent fields. Neither constructor writes them into the fields, which
     * stay null until they are assigned or filled by tag.
     */
    public static final Boolean DEFAULT_AVAILABLE = Boolean.valueOf(false);
    public static final String DEFAULT_BIZNO = "";
    public static final Long DEFAULT_CREATETIME = Long.valueOf(0);
    public static final String DEFAULT_LIMITER = "";
    public static final ByteString DEFAULT_PFBYTES = ByteString.EMPTY;
    public static final String DEFAULT_PICFEATURES = "";
    public static final String DEFAULT_PREVIEWPICURL = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_SIGN = "";
    public static final String DEFAULT_STATE = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_UNAVAILABLEREASON = "";
    /**
     * fillTagValue repeats these tag numbers as literal case labels, so renumbering a tag means
     * changing it in both places.
     */
    public static final int TAG_AVAILABLE = 6;
    public static final int TAG_BIZNO = 1;
    public static final int TAG_CREATETIME = 13;
    public static final int TAG_CREATOR = 2;
    public static final int TAG_LIMITER = 7;
    public static final int TAG_LOCATION = 4;
    public static final int TAG_PFBYTES = 14;
    public static final int TAG_PICFEATURES = 9;
    public static final int TAG_PREVIEWPICURL = 10;
    public static final int TAG_REMARK = 5;
    public static final int TAG_SIGN = 8;
    public static final int TAG_STATE = 3;
    public static final int TAG_TYPE = 12;
    public static final int TAG_UNAVAILABLEREASON = 11;
    /**
     * Boxed types let null stand for a field that was never set. hashCode counts a null field as
     * 0.
     */
    public Boolean available;
    public String bizNo;
    public Long createTime;
    public ResGiftUserViewInfoPB creator;
    public String limiter;
    public ResLocationPB location;
    public ByteString pfBytes;
    public String picFeatures;
    public String previewPicUrl;
    public String remark;
    public String sign;
    public String state;
    public String type;
    public String unAvailableReason;

    public ResArModelInfoPB() {
    }

    /**
     * Shallow copy: each field takes the other message's reference, so the nested creator and
     * location objects and the pfBytes value are shared, not cloned. A null argument yields a
     * message whose fields are all null.
     */
    public ResArModelInfoPB(ResArModelInfoPB other) {
        super();
        if (other != null) {
            this.bizNo = other.bizNo;
            this.creator = other.creator;
            this.state = other.state;
            this.location = other.location;
            this.remark = other.remark;
            this.available = other.available;
            this.limiter = other.limiter;
            this.sign = other.sign;
            this.picFeatures = other.picFeatures;
            this.previewPicUrl = other.previewPicUrl;
            this.unAvailableReason = other.unAvailableReason;
            this.type = other.type;
            this.createTime = other.createTime;
            this.pfBytes = other.pfBytes;
        }
    }

    /**
     * Matches only another ResArModelInfoPB, comparing all fourteen fields pairwise through
     * Message's two-argument equals helper. The && chain stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResArModelInfoPB)) {
            return false;
        }
        ResArModelInfoPB resArModelInfoPB = (ResArModelInfoPB) obj;
        if (!(equals(this.bizNo, resArModelInfoPB.bizNo) && equals(this.creator, resArModelInfoPB.creator) && equals(this.state, resArModelInfoPB.state) && equals(this.location, resArModelInfoPB.location) && equals(this.remark, resArModelInfoPB.remark) && equals(this.available, resArModelInfoPB.available) && equals(this.limiter, resArModelInfoPB.limiter) && equals(this.sign, resArModelInfoPB.sign) && equals(this.picFeatures, resArModelInfoPB.picFeatures) && equals(this.previewPicUrl, resArModelInfoPB.previewPicUrl) && equals(this.unAvailableReason, resArModelInfoPB.unAvailableReason) && equals(this.type, resArModelInfoPB.type) && equals(this.createTime, resArModelInfoPB.createTime) && equals(this.pfBytes, resArModelInfoPB.pfBytes))) {
            result = false;
        }
        return result;
    }

    /**
     * Stores obj in the field whose tag is i and returns this so calls can be chained. obj must
     * already have that field's Java type or the cast throws ClassCastException, and a tag outside
     * 1 to 14 falls through the switch and changes nothing. Example: fillTagValue(13, 5L) sets
     * createTime to 5, while fillTagValue(13, "5") throws.
     */
    public final ResArModelInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.bizNo = (String) obj;
                break;
            case 2:
                this.creator = (ResGiftUserViewInfoPB) obj;
                break;
            case 3:
                this.state = (String) obj;
                break;
            case 4:
                this.location = (ResLocationPB) obj;
                break;
            case 5:
                this.remark = (String) obj;
                break;
            case 6:
                this.available = (Boolean) obj;
                break;
            case 7:
                this.limiter = (String) obj;
                break;
            case 8:
                this.sign = (String) obj;
                break;
            case 9:
                this.picFeatures = (String) obj;
                break;
            case 10:
                this.previewPicUrl = (String) obj;
                break;
            case 11:
                this.unAvailableReason = (String) obj;
                break;
            case 12:
                this.type = (String) obj;
                break;
            case 13:
                this.createTime = (Long) obj;
                break;
            case 14:
                this.pfBytes = (ByteString) obj;
                break;
        }
        return this;
    }

    /**
     * Folds the fields in tag order as h = h * 37 + fieldHash, with null counting as 0, and caches
     * the total in the inherited hashCode field. Later field writes, including through
     * fillTagValue, do not clear the cache. A total of exactly 0 cannot be told apart from "not
     * computed", so it is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Scaling the first term here and adding the second unscaled gives the same value as
            // starting from 0 and applying h * 37 + fieldHash to each field in turn. Overflow
            // wraps silently under int arithmetic.
            int hashCode = (this.bizNo != null ? this.bizNo.hashCode() : 0) * 37;
            int hashCode2 = (this.creator != null ? this.creator.hashCode() : 0) + hashCode;
            int hashCode3 = (this.state != null ? this.state.hashCode() : 0) + (hashCode2 * 37);
            int hashCode4 = (this.location != null ? this.location.hashCode() : 0) + (hashCode3 * 37);
            int hashCode5 = (this.remark != null ? this.remark.hashCode() : 0) + (hashCode4 * 37);
            int hashCode6 = (this.available != null ? this.available.hashCode() : 0) + (hashCode5 * 37);
            int hashCode7 = (this.limiter != null ? this.limiter.hashCode() : 0) + (hashCode6 * 37);
            int hashCode8 = (this.sign != null ? this.sign.hashCode() : 0) + (hashCode7 * 37);
            int hashCode9 = (this.picFeatures != null ? this.picFeatures.hashCode() : 0) + (hashCode8 * 37);
            int hashCode10 = (this.previewPicUrl != null ? this.previewPicUrl.hashCode() : 0) + (hashCode9 * 37);
            int hashCode11 = (this.unAvailableReason != null ? this.unAvailableReason.hashCode() : 0) + (hashCode10 * 37);
            int hashCode12 = (this.type != null ? this.type.hashCode() : 0) + (hashCode11 * 37);
            int hashCode13 = (this.createTime != null ? this.createTime.hashCode() : 0) + (hashCode12 * 37);
            // i is still 0 inside this branch, so a null pfBytes supplies the 0 term for the last
            // field without an else. Example: if only available is set, to Boolean.TRUE (hash
            // 1231), hashCode6 is 1231 and each of the eight later steps multiplies by 37.
            if (this.pfBytes != null) {
                i = this.pfBytes.hashCode();
            }
            i += hashCode13 * 37;
            this.hashCode = i;
        }
        return i;
    }
}
