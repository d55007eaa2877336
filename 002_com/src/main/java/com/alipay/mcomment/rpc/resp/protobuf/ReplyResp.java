/*
 * Holds the outcome of a single reply action as a Wire protobuf message: status, memo, the
 * resulting Reply and a retry flag. Fields are set per tag by fillTagValue or copied by the copy
 * constructor. equals compares all four fields, and hashCode folds them in tag order and caches
 * the result in the inherited hashCode field.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.alipay.mcomment.rpc.model.Reply;
import com.squareup.wire.Message;

public final class ReplyResp extends Message {
    /**
     * No method here reads these DEFAULT_ values; unset fields stay null, and reply has no
     * default.
     */
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Boolean DEFAULT_RETRY = false;
    public static final int TAG_MEMO = 2;
    public static final int TAG_REPLY = 3;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_RETRY = 4;
    public String memo;
    public Reply reply;
    public String resultStatus;
    public Boolean retry;

    /**
     * With a null source every field stays null. Otherwise all four fields, including the Reply
     * object, are shared by reference, since none goes through copyOf.
     */
    public ReplyResp(ReplyResp replyResp) {
        super();
        if (replyResp != null) {
            this.resultStatus = replyResp.resultStatus;
            this.memo = replyResp.memo;
            this.reply = replyResp.reply;
            this.retry = replyResp.retry;
        }
    }

    public ReplyResp() {
    }

    /**
     * True only when status, memo, reply and retry all match pairwise.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReplyResp)) {
            return false;
        }
        ReplyResp o = (ReplyResp) other;
        if (equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.reply, o.reply) && equals(this.retry, o.retry)) {
            return true;
        }
        return false;
    }

    /**
     * Computes h = (h + fieldHash) * 37 over the first three fields in tag order, then adds the
     * retry hash. Every null counts 0 here, so an all-null ReplyResp hashes to 0.
     */
    public final int hashCode() {
        int i = this.hashCode;
        // Since 0 marks "not cached", a message hashing to 0, such as the all-null one, is
        // recomputed on each call.
        if (i != 0) {
            return i;
        }
        int i2;
        int i3 = 0;
        if (this.resultStatus != null) {
            i = this.resultStatus.hashCode();
        } else {
            i = 0;
        }
        i = i * 37;
        if (this.memo != null) {
            i2 = this.memo.hashCode();
        } else {
            i2 = 0;
        }
        i = (i2 + i) * 37;
        if (this.reply != null) {
            i2 = this.reply.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i2 + i) * 37;
        if (this.retry != null) {
            i3 = this.retry.hashCode();
        }
        i = i2 + i3;
        this.hashCode = i;
        return i;
    }

    /**
     * Assigns the decoded value for tag i and returns this. Tags other than 1 to 4 are ignored,
     * and a value of the wrong type throws ClassCastException.
     */
    public final ReplyResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (String) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
            case 3:
                this.reply = (Reply) obj;
                break;
            case 4:
                this.retry = (Boolean) obj;
                break;
        }
        return this;
    }
}
