/*
 * Wire result message with a Boolean success and three strings at tags 1 to 4. Fields are set by
 * tag in fillTagValue or copied from another instance; equals compares all four fields and
 * hashCode folds them in tag order with multiplier 37, caching the result in the inherited
 * hashCode field.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class ChangePayChannelPriorityRes extends Message {
    public static final String DEFAULT_EXTINFO = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_EXTINFO = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDES = 3;
    /**
     * Declared alphabetically, not in tag order; the switch in fillTagValue uses the same numbers.
     */
    public static final int TAG_SUCCESS = 1;
    public String extInfo;
    public String resultCode;
    public String resultDes;
    public Boolean success;

    public ChangePayChannelPriorityRes() {
    }

    public ChangePayChannelPriorityRes(ChangePayChannelPriorityRes other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDes = other.resultDes;
            this.extInfo = other.extInfo;
        }
    }

    /**
     * The class is final, so the instanceof check admits only this exact type.
     */
    public final boolean equals(Object obj) {
        boolean bool = true;
        if (obj == this) {
            return bool;
        }
        if (!(obj instanceof ChangePayChannelPriorityRes)) {
            return false;
        }
        ChangePayChannelPriorityRes that = (ChangePayChannelPriorityRes) obj;
        if ((!equals(this.success, that.success))
                || (!equals(this.resultCode, that.resultCode))
                || (!equals(this.resultDes, that.resultDes))
                || (!equals(this.extInfo, that.extInfo))) {
            bool = false;
        }

        return bool;
    }

    /**
     * Tag 1 requires a Boolean and tags 2 to 4 a String, or the cast throws; other tags are
     * ignored.
     */
    public final ChangePayChannelPriorityRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                break;
            case 2:
                this.resultCode = ((String) value);
                break;
            case 3:
                this.resultDes = ((String) value);
                break;
            case 4:
                this.extInfo = ((String) value);
        }

        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        // A cached 0 cannot be told from unset, so an all-null message is hashed on each call; set
        // fields before hashing, since later changes keep the old cached value.
        if (result == 0) {
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDes != null ? this.resultDes.hashCode() : 0);
            result = result * 37 + (this.extInfo != null ? this.extInfo.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
