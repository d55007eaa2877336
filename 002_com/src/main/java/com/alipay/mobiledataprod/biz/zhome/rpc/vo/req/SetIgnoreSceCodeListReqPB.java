/*
 * Request message for setIgnoreSceCodeList. It has the userId, channel and source of BaseReqPB
 * under tags 1 to 3, plus isOpen, sceneCode and bizType under tags 4 to 6. Fields are public and
 * can be written directly or through fillTagValue. equals, hashCode and the copy constructor each
 * walk all six fields in tag order, so a new field must be added to all three to keep equal
 * messages hashing alike.
 */
package com.alipay.mobiledataprod.biz.zhome.rpc.vo.req;

import com.squareup.wire.Message;

public final class SetIgnoreSceCodeListReqPB extends Message {
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_CHANNEL = "RPC";
    /**
     * isOpen is a boxed Boolean, so it can be null, and equals treats null as different from
     * false; this class never applies DEFAULT_ISOPEN.
     */
    public static final Boolean DEFAULT_ISOPEN = false;
    public static final String DEFAULT_SCENECODE = "";
    public static final String DEFAULT_SOURCE = "CLIENT";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_BIZTYPE = 6;
    public static final int TAG_CHANNEL = 2;
    public static final int TAG_ISOPEN = 4;
    public static final int TAG_SCENECODE = 5;
    public static final int TAG_SOURCE = 3;
    public static final int TAG_USERID = 1;
    public String bizType;
    public String channel;
    public Boolean isOpen;
    public String sceneCode;
    public String source;
    public String userId;

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Cached in the inherited hashCode field and recomputed while it is 0. Each field, 0 for
        // null, is folded in tag order as h = h * 37 + fieldHash. Example: with only isOpen set to
        // true, whose Boolean hash is 1231, the result is 1231 * 37 * 37 = 1,685,239.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode;
        String str = this.userId;
        int i2 = 0;
        int hashCode2 = ((str != null ? str.hashCode() : 0) * 37) + 0;
        str = this.channel;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
        str = this.source;
        hashCode3 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 37;
        Boolean bool = this.isOpen;
        hashCode = (hashCode3 + (bool != null ? bool.hashCode() : 0)) * 37;
        str = this.sceneCode;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        str = this.bizType;
        if (str != null) {
            i2 = str.hashCode();
        }
        i2 = hashCode + i2;
        this.hashCode = i2;
        return i2;
    }

    public SetIgnoreSceCodeListReqPB() {
    }

    public SetIgnoreSceCodeListReqPB(SetIgnoreSceCodeListReqPB setIgnoreSceCodeListReqPB) {
        super();
        // A null argument leaves all six fields null; otherwise each reference, the Boolean
        // included, is shared with the source.
        if (setIgnoreSceCodeListReqPB != null) {
            this.userId = setIgnoreSceCodeListReqPB.userId;
            this.channel = setIgnoreSceCodeListReqPB.channel;
            this.source = setIgnoreSceCodeListReqPB.source;
            this.isOpen = setIgnoreSceCodeListReqPB.isOpen;
            this.sceneCode = setIgnoreSceCodeListReqPB.sceneCode;
            this.bizType = setIgnoreSceCodeListReqPB.bizType;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SetIgnoreSceCodeListReqPB)) {
            return false;
        }
        SetIgnoreSceCodeListReqPB setIgnoreSceCodeListReqPB = (SetIgnoreSceCodeListReqPB) o;
        // Fields are compared in tag order with Message's two-argument equals, and the first
        // mismatch returns false.
        if (!equals(this.userId, setIgnoreSceCodeListReqPB.userId) || !equals(this.channel, setIgnoreSceCodeListReqPB.channel) || !equals(this.source, setIgnoreSceCodeListReqPB.source) || !equals(this.isOpen, setIgnoreSceCodeListReqPB.isOpen) || !equals(this.sceneCode, setIgnoreSceCodeListReqPB.sceneCode) || !equals(this.bizType, setIgnoreSceCodeListReqPB.bizType)) {
            return false;
        }
        return true;
    }

    // Sets the field that belongs to the given tag; unknown tags are ignored.
    public final SetIgnoreSceCodeListReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.userId = (String) value;
                break;
            case 2:
                this.channel = (String) value;
                break;
            case 3:
                this.source = (String) value;
                break;
            case 4:
                // Tag 4 expects a Boolean; any other type, even a String such as "true", throws
                // ClassCastException.
                this.isOpen = (Boolean) value;
                break;
            case 5:
                this.sceneCode = (String) value;
                break;
            case 6:
                this.bizType = (String) value;
                break;
            default:
                break;
        }
        return this;
    }
}
