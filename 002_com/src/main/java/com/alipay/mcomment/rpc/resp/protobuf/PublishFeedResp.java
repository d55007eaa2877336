/*
 * Holds the reply to a feed publish call as a Wire protobuf message with four nullable fields: a
 * status string, a memo, a Feed and a retry flag. fillTagValue sets one field per tag number, and
 * the copy constructor, equals and hashCode all walk the same four fields in tag order. hashCode
 * keeps its result in the hashCode field inherited from Message.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.alipay.mcomment.rpc.model.Feed;
import com.squareup.wire.Message;

public final class PublishFeedResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Boolean DEFAULT_RETRY = false;
    /**
     * These numbers match the literal cases in fillTagValue, so renumbering one means changing the
     * other; no field uses 2.
     */
    public static final int TAG_MEMO = 3;
    public static final int TAG_MOCKFEED = 4;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_RETRY = 5;
    public String memo;
    public Feed mockFeed;
    public String resultStatus;
    public Boolean retry;

    public PublishFeedResp() {
    }

    /**
     * Assigns each field by reference, so both messages share one mockFeed object; a null source
     * leaves every field null.
     */
    public PublishFeedResp(PublishFeedResp publishFeedResp) {
        super();
        if (publishFeedResp != null) {
            this.resultStatus = publishFeedResp.resultStatus;
            this.memo = publishFeedResp.memo;
            this.mockFeed = publishFeedResp.mockFeed;
            this.retry = publishFeedResp.retry;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublishFeedResp)) {
            return false;
        }
        PublishFeedResp publishFeedResp = (PublishFeedResp) obj;
        if (equals(this.resultStatus, publishFeedResp.resultStatus) && equals(this.memo, publishFeedResp.memo) && equals(this.mockFeed, publishFeedResp.mockFeed) && equals(this.retry, publishFeedResp.retry)) {
            return true;
        }
        return false;
    }

    /**
     * Tags with no field, such as 2, match no case and change nothing; a value of the wrong class
     * throws ClassCastException. Returns this so calls can chain.
     */
    public final PublishFeedResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 3:
                this.memo = (String) value;
                break;
            case 4:
                this.mockFeed = (Feed) value;
                break;
            case 5:
                this.retry = (Boolean) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Zero means not yet computed. With every field null each step gives (0 + 0) * 37 = 0, so
        // the hash is 0, still reads as empty, and is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            if (this.resultStatus != null) {
                hashCode = this.resultStatus.hashCode();
            } else {
                hashCode = 0;
            }
            i = hashCode * 37;
            if (this.memo != null) {
                hashCode = this.memo.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.mockFeed != null) {
                hashCode = this.mockFeed.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.retry != null) {
                hashCode = this.retry.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += i;
            // Later field writes do not clear this, so set all fields before the first call.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
