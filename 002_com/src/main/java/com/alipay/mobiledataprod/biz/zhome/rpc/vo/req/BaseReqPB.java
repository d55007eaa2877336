/*
 * Holds the common request fields userId, channel and source as a Wire message under tags 1 to 3,
 * and serves as the argument of fetchIgonreSceCodeList. Equality, hashing and the copy constructor
 * all cover the same three fields in tag order. fillTagValue routes a value to the field for its
 * tag.
 */
package com.alipay.mobiledataprod.biz.zhome.rpc.vo.req;

import com.squareup.wire.Message;

public final class BaseReqPB extends Message {
    /**
     * The defaults "RPC" and "CLIENT" are only declared here; a new instance keeps channel and
     * source null until they are set.
     */
    public static final String DEFAULT_CHANNEL = "RPC";
    public static final String DEFAULT_SOURCE = "CLIENT";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_CHANNEL = 2;
    public static final int TAG_SOURCE = 3;
    public static final int TAG_USERID = 1;
    public String channel;
    public String source;
    public String userId;

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Cached in the inherited hashCode field and recomputed while it is 0. Field hashes, 0 for
        // null, combine as ((userId * 37) + channel) * 37 + source. For instance, with only source
        // set, the hash equals source.hashCode().
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode;
        String str = this.userId;
        int i2 = 0;
        int hashCode2 = ((str != null ? str.hashCode() : 0) * 37) + 0;
        str = this.channel;
        hashCode = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
        str = this.source;
        if (str != null) {
            i2 = str.hashCode();
        }
        i2 = hashCode + i2;
        this.hashCode = i2;
        return i2;
    }

    public BaseReqPB() {
    }

    public BaseReqPB(BaseReqPB baseReqPB) {
        super();
        if (baseReqPB != null) {
            this.userId = baseReqPB.userId;
            this.channel = baseReqPB.channel;
            this.source = baseReqPB.source;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseReqPB)) {
            return false;
        }
        BaseReqPB baseReqPB = (BaseReqPB) o;
        if (!equals(this.userId, baseReqPB.userId) || !equals(this.channel, baseReqPB.channel) || !equals(this.source, baseReqPB.source)) {
            return false;
        }
        return true;
    }

    // Sets the field that belongs to the given tag; unknown tags are ignored.
    public final BaseReqPB fillTagValue(int tag, Object value) {
        // A value of the wrong type for its tag fails the String cast with ClassCastException, for
        // example an Integer for tag 1.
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
            default:
                break;
        }
        return this;
    }
}
