/*
 * Builds a share code encode request as a Wire protobuf message: bizType, bizLinkedId and
 * shareChannel strings, a needCRC flag, and a nested ShareCodeDataPB on tag 3. fillTagValue
 * assigns one field per tag and returns this. equals and hashCode include the nested message
 * through its own equals and hashCode. The hash is cached in the inherited field once it is
 * nonzero.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;

public final class ShareCodeEncodePbRequestPB extends Message {

    public static final int TAG_BIZTYPE = 1;
    public static final int TAG_BIZLINKEDID = 2;
    public static final int TAG_SHARECODEDATA = 3;
    public static final int TAG_NEEDCRC = 4;
    public static final int TAG_SHARECHANNEL = 5;
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_BIZLINKEDID = "";
    public static final Boolean DEFAULT_NEEDCRC = false;
    public static final String DEFAULT_SHARECHANNEL = "";
    public String bizType;
    public String bizLinkedId;
    /**
     * Nested message. Its value is compared and hashed through ShareCodeDataPB's own methods.
     */
    public ShareCodeDataPB shareCodeData;
    public Boolean needCRC;
    public String shareChannel;

    public ShareCodeEncodePbRequestPB() {
    }

    /**
     * Copies references only, so the copy and the source share the same ShareCodeDataPB instance.
     * A change made through one is seen through the other.
     */
    public ShareCodeEncodePbRequestPB(ShareCodeEncodePbRequestPB message) {
        super();
        if (message == null) {
            return;
        }
        this.bizType = message.bizType;
        this.bizLinkedId = message.bizLinkedId;
        this.shareCodeData = message.shareCodeData;
        this.needCRC = message.needCRC;
        this.shareChannel = message.shareChannel;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShareCodeEncodePbRequestPB)) {
            return false;
        }
        ShareCodeEncodePbRequestPB that = (ShareCodeEncodePbRequestPB) other;
        return (equals(this.bizType, that.bizType)) && (equals(this.bizLinkedId, that.bizLinkedId)) && (equals(this.shareCodeData, that.shareCodeData)) && (equals(this.needCRC, that.needCRC)) && (equals(this.shareChannel, that.shareChannel));
    }

    /**
     * Tag 3 expects a ShareCodeDataPB and every other known tag expects a String or Boolean. A
     * mismatch throws ClassCastException, and an unknown tag is ignored.
     */
    public final ShareCodeEncodePbRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.bizType = ((String) value);
                return this;
            case 2:
                this.bizLinkedId = ((String) value);
                return this;
            case 3:
                this.shareCodeData = ((ShareCodeDataPB) value);
                return this;
            case 4:
                this.needCRC = ((Boolean) value);
                return this;
            case 5:
                this.shareChannel = ((String) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = this.hashCode;
        // Example: only bizType "a" set gives 97*37^4 = 97*1874161 = 181793617, since four more 37
        // multiplications follow it.
        if (result == 0) {
            int bizTypeHash;
            if (this.bizType != null)
                bizTypeHash = this.bizType.hashCode();
            else
                bizTypeHash = 0;
            int afterBizType = bizTypeHash * 37;
            int bizLinkedIdHash;
            if (this.bizLinkedId != null)
                bizLinkedIdHash = this.bizLinkedId.hashCode();
            else
                bizLinkedIdHash = 0;
            int afterBizLinkedId = (bizLinkedIdHash + afterBizType) * 37;
            int shareCodeDataHash;
            // The nested hash comes from ShareCodeDataPB.hashCode, which caches its own value
            // inside that instance.
            if (this.shareCodeData != null)
                shareCodeDataHash = this.shareCodeData.hashCode();
            else
                shareCodeDataHash = 0;
            int afterShareCodeData = 37 * (shareCodeDataHash + afterBizLinkedId);
            int needCrcHash;
            if (this.needCRC != null)
                needCrcHash = this.needCRC.hashCode();
            else
                needCrcHash = 0;
            int afterNeedCrc = 37 * (needCrcHash + afterShareCodeData);
            int shareChannelHash = 0;
            if (this.shareChannel != null)
                shareChannelHash = this.shareChannel.hashCode();
            this.hashCode = (shareChannelHash + afterNeedCrc);
            result = this.hashCode;
        }
        return result;
    }
}
