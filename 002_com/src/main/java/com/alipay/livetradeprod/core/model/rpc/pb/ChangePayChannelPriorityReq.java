/*
 * Wire message with three strings, uid, channel and extInfo, at tags 1 to 3. fillTagValue sets a
 * field by tag, the copy constructor copies references from another instance, and equals and
 * hashCode use all three fields in tag order, with the hash cached in the inherited field after
 * the first nonzero result.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class ChangePayChannelPriorityReq extends Message {
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_EXTINFO = "";
    public static final String DEFAULT_UID = "";
    public static final int TAG_CHANNEL = 2;
    public static final int TAG_EXTINFO = 3;
    public static final int TAG_UID = 1;
    public String channel;
    public String extInfo;
    public String uid;

    public ChangePayChannelPriorityReq() {
    }

    /**
     * A null source yields an empty message rather than an exception.
     */
    public ChangePayChannelPriorityReq(ChangePayChannelPriorityReq other) {
        super();
        if (other != null) {
            this.uid = other.uid;
            this.channel = other.channel;
            this.extInfo = other.extInfo;
        }
    }

    public final boolean equals(Object obj) {
        boolean bool = true;
        if (obj == this) {
            return bool;
        }
        if (!(obj instanceof ChangePayChannelPriorityReq)) {
            return false;
        }
        ChangePayChannelPriorityReq that = (ChangePayChannelPriorityReq) obj;
        if ((!equals(this.uid, that.uid))
                || (!equals(this.channel, that.channel))
                || (!equals(this.extInfo, that.extInfo))) {
            bool = false;
        }

        return bool;
    }

    /**
     * Casts to String, so a non-String value throws ClassCastException; unmatched tags change
     * nothing.
     */
    public final ChangePayChannelPriorityReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.uid = ((String) value);
                break;
            case 2:
                this.channel = ((String) value);
                break;
            case 3:
                this.extInfo = ((String) value);
        }

        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Fields enter the hash with multiplier 37, so swapping the uid and channel values
            // gives a different hash.
            result = this.uid != null ? this.uid.hashCode() : 0;
            result = result * 37 + (this.channel != null ? this.channel.hashCode() : 0);
            result = result * 37 + (this.extInfo != null ? this.extInfo.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
