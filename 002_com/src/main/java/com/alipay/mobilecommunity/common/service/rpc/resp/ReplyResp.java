/*
 * Holds a decoded reply carrying resultStatus, memo, one Reply and a retry flag, under tags 1 to
 * 4. Values arrive one tag at a time through fillTagValue or all together through the copy
 * constructor. equals and hashCode cover the four fields in tag order, and the hash is cached in
 * the inherited field after its first nonzero result.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.squareup.wire.Message;

public final class ReplyResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    /**
     * Boolean.valueOf(false) returns the shared Boolean.FALSE instance.
     */
    public static final Boolean DEFAULT_RETRY = Boolean.valueOf(false);
    public static final int TAG_MEMO = 2;
    public static final int TAG_REPLY = 3;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_RETRY = 4;
    public String memo;
    public Reply reply;
    public String resultStatus;
    public Boolean retry;

    public ReplyResp() {
    }

    /**
     * A null builder leaves every field null; otherwise reply refers to the same Reply object as
     * in builder.
     */
    public ReplyResp(ReplyResp builder) {
        super();
        if (builder != null) {
            this.resultStatus = builder.resultStatus;
            this.memo = builder.memo;
            this.reply = builder.reply;
            this.retry = builder.retry;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReplyResp)) {
            return false;
        }
        ReplyResp other = (ReplyResp) o;
        if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.reply, other.reply) && equals(this.retry, other.retry)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i = 0;
        // After the cache check, result is reused, first for memo's hash and then as the running
        // total.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.memo != null) {
            result = this.memo.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode + result) * 37;
        if (this.reply != null) {
            hashCode = this.reply.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (result + hashCode) * 37;
        // Boolean hashes to 1231 for true and 1237 for false, so an instance with only retry set
        // to true and the other fields null hashes to 1231.
        if (this.retry != null) {
            i = this.retry.hashCode();
        }
        this.hashCode = hashCode + i;
        return this.hashCode;
    }

    /**
     * Stores value in the field numbered by tag and returns this for chaining; an unknown tag
     * matches no case and changes nothing.
     */
    public final ReplyResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.reply = (Reply) value;
                break;
            // retry needs a Boolean; any other type throws ClassCastException, and null clears the
            // field.
            case 4:
                this.retry = (Boolean) value;
                break;
        }
        return this;
    }
}
