/*
 * Holds a two-field Wire request message, tag and groupId. Values arrive through the copy
 * constructor or through fillTagValue by numeric tag, and equals and hashCode read the same two
 * fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class TagReq extends Message {
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_TAG = "";
    public static final int TAG_GROUPID = 2;
    public static final int TAG_TAG = 1;

    public String groupId;
    public String tag;

    public TagReq() {
    }

    /**
     * A null source leaves both fields null; otherwise the two field references are copied.
     */
    public TagReq(TagReq message) {
        super();
        if (message != null) {
            this.tag = message.tag;
            this.groupId = message.groupId;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagReq)) {
            return false;
        }
        TagReq tagReq = (TagReq) obj;
        if (equals(this.tag, tagReq.tag) && equals(this.groupId, tagReq.groupId)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 sets tag and 2 sets groupId, matching the TAG_ constants. Any other number is ignored,
     * and a non-String value throws ClassCastException.
     */
    public final TagReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.tag = (String) obj;
                break;
            case 2:
                this.groupId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 counts as unset. Example: tag "a"
        // (97) with groupId null gives 97*37 + 0 = 3589.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = ((this.tag != null ? this.tag.hashCode() : 0) * 37) + (this.groupId != null ? this.groupId.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
