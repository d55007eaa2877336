package com.alipay.distinguishprod.common.service.gw.redpacket;

import com.squareup.wire.Message;

public final class ResScanQueryResponsePB extends Message {
    /**
     * No code here assigns these defaults; unset fields stay null, and callers apply the defaults
     * themselves.
     */
    public static final String DEFAULT_COCATOUCHTIP = "";
    public static final Long DEFAULT_CURRENTTIME = Long.valueOf(0);
    public static final String DEFAULT_EVENTID = "";
    public static final String DEFAULT_EVENTSCHEMA = "";
    public static final Boolean DEFAULT_HASMATCH = Boolean.FALSE;
    public static final String DEFAULT_LUCKPICID = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_UNMATCHTIP = "";
    /**
     * No tag below 6 is declared, so fillTagValue ignores tags 1 to 5 as well as anything above
     * 15.
     */
    public static final int TAG_ARCARDINFO = 12;
    public static final int TAG_ARMODELINFO = 10;
    public static final int TAG_COCATOUCHTIP = 14;
    public static final int TAG_CURRENTTIME = 11;
    public static final int TAG_EVENTID = 13;
    public static final int TAG_EVENTSCHEMA = 9;
    public static final int TAG_HASMATCH = 7;
    public static final int TAG_LUCKPICID = 15;
    public static final int TAG_TYPE = 6;
    public static final int TAG_UNMATCHTIP = 8;
    /**
     * arCardInfo and arModelInfo refer to other message objects. Their own equals and hashCode
     * feed into this message's equality and hash.
     */
    public ResBlessingCardPB arCardInfo;
    public ResArModelInfoPB arModelInfo;
    public String cocaTouchTip;
    public Long currentTime;
    public String eventId;
    public String eventSchema;
    public Boolean hasMatch;
    public String luckPicId;
    public String type;
    public String unMatchTip;

    public ResScanQueryResponsePB() {
    }

    /**
     * Shallow copy: the nested arModelInfo and arCardInfo objects are shared with the source, not
     * duplicated. A null source leaves every field null.
     */
    public ResScanQueryResponsePB(ResScanQueryResponsePB resScanQueryResponsePB) {
        super();
        if (resScanQueryResponsePB != null) {
            this.type = resScanQueryResponsePB.type;
            this.hasMatch = resScanQueryResponsePB.hasMatch;
            this.unMatchTip = resScanQueryResponsePB.unMatchTip;
            this.eventSchema = resScanQueryResponsePB.eventSchema;
            this.arModelInfo = resScanQueryResponsePB.arModelInfo;
            this.currentTime = resScanQueryResponsePB.currentTime;
            this.arCardInfo = resScanQueryResponsePB.arCardInfo;
            this.eventId = resScanQueryResponsePB.eventId;
            this.cocaTouchTip = resScanQueryResponsePB.cocaTouchTip;
            this.luckPicId = resScanQueryResponsePB.luckPicId;
        }
    }

    /**
     * Two responses are equal only when all ten fields match pairwise, and the nested messages are
     * compared through their own equals. Evaluation stops at the first mismatch, in tag order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResScanQueryResponsePB)) {
            return false;
        }
        ResScanQueryResponsePB resScanQueryResponsePB = (ResScanQueryResponsePB) obj;
        return equals(this.type, resScanQueryResponsePB.type) && equals(this.hasMatch, resScanQueryResponsePB.hasMatch) && equals(this.unMatchTip, resScanQueryResponsePB.unMatchTip) && equals(this.eventSchema, resScanQueryResponsePB.eventSchema) && equals(this.arModelInfo, resScanQueryResponsePB.arModelInfo) && equals(this.currentTime, resScanQueryResponsePB.currentTime) && equals(this.arCardInfo, resScanQueryResponsePB.arCardInfo) && equals(this.eventId, resScanQueryResponsePB.eventId) && equals(this.cocaTouchTip, resScanQueryResponsePB.cocaTouchTip) && equals(this.luckPicId, resScanQueryResponsePB.luckPicId);
    }

    /**
     * Casts follow the field types: tag 10 needs ResArModelInfoPB, tag 11 a Long, and tag 12 a
     * ResBlessingCardPB. An Integer passed for tag 11 throws ClassCastException rather than being
     * widened, and unknown tags leave the instance unchanged.
     */
    public final ResScanQueryResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.type = (String) value;
                break;
            case 7:
                this.hasMatch = (Boolean) value;
                break;
            case 8:
                this.unMatchTip = (String) value;
                break;
            case 9:
                this.eventSchema = (String) value;
                break;
            case 10:
                this.arModelInfo = (ResArModelInfoPB) value;
                break;
            case 11:
                this.currentTime = (Long) value;
                break;
            case 12:
                this.arCardInfo = (ResBlessingCardPB) value;
                break;
            case 13:
                this.eventId = (String) value;
                break;
            case 14:
                this.cocaTouchTip = (String) value;
                break;
            case 15:
                this.luckPicId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed; field writes made after the first call do not reset the
        // cached value.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int result;
        int temp;
        if (this.type != null) {
            result = this.type.hashCode();
        } else {
            result = 0;
        }
        // Each field's hash (0 for null) is added and the total multiplied by 37, except after the
        // last field. With only cocaTouchTip set to "a" (hash 97), the result is 97 * 37 = 3589.
        // With only luckPicId set, the result is that string's own hash.
        result *= 37;
        if (this.hasMatch != null) {
            temp = this.hasMatch.hashCode();
        } else {
            temp = 0;
        }
        temp = (temp + result) * 37;
        if (this.unMatchTip != null) {
            result = this.unMatchTip.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.eventSchema != null) {
            temp = this.eventSchema.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.arModelInfo != null) {
            result = this.arModelInfo.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        // Long.hashCode combines the high and low 32 bits with XOR, so a currentTime of 1
        // contributes 1.
        if (this.currentTime != null) {
            temp = this.currentTime.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.arCardInfo != null) {
            result = this.arCardInfo.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.eventId != null) {
            temp = this.eventId.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.cocaTouchTip != null) {
            result = this.cocaTouchTip.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.luckPicId != null) {
            temp = this.luckPicId.hashCode();
        } else {
            temp = 0;
        }
        // As in the other messages here, the last field is added without a final multiplication.
        temp += result;
        this.hashCode = temp;
        return temp;
    }
}
