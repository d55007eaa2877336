/*
 * Wire protobuf request for the share-code encode call, with two string fields plus a nested
 * ShareCodeData as tag 3. It follows the same pattern as ShareCodeData: filling by tag through
 * fillTagValue, equals field by field, and a lazily cached hash that includes the nested message's
 * own hash.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 共享码加密请求模型
 */
public final class ShareCodeEncodePbRequest extends Message {

    /**
     * These defaults are not applied by the constructors shown, so unset fields stay null.
     */
    public static final String DEFAULT_BIZTYPE      = "";
    public static final String DEFAULT_BIZLINKEDID  = "";
    public static final int    TAG_BIZTYPE          = 1;
    public static final int    TAG_BIZLINKEDID      = 2;
    public static final int    TAG_SHARECODEDATA    = 3;

    @ProtoField(tag = TAG_BIZTYPE, type = Datatype.STRING)
    public String       bizType;

    @ProtoField(tag = TAG_BIZLINKEDID, type = Datatype.STRING)
    public String       bizLinkedId;

    @ProtoField(tag = TAG_SHARECODEDATA)
    public ShareCodeData shareCodeData;

    public ShareCodeEncodePbRequest() {
    }

    public ShareCodeEncodePbRequest(ShareCodeEncodePbRequest other) {
        super();
        if (other == null) {
            return;
        }
        bizType = other.bizType;
        bizLinkedId = other.bizLinkedId;
        // Copies only the reference, so both requests share one ShareCodeData and a change made
        // through either is seen by both.
        shareCodeData = other.shareCodeData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShareCodeEncodePbRequest)) return false;
        ShareCodeEncodePbRequest that = (ShareCodeEncodePbRequest) o;
        return equals(bizType, that.bizType)
                && equals(bizLinkedId, that.bizLinkedId)
                && equals(shareCodeData, that.shareCodeData)
                ;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (bizLinkedId != null ? bizLinkedId.hashCode() : 0);
            // The nested hash is cached inside ShareCodeData as well, so editing it after hashing
            // leaves both cached values stale.
            result = result * 37 + (shareCodeData != null ? shareCodeData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tag 3 expects a ShareCodeData and any other object throws ClassCastException; an unknown tag
     * leaves the request unchanged and this is still returned.
     */
    public ShareCodeEncodePbRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZTYPE:
                this.bizType = (String) value;
                break;
            case TAG_BIZLINKEDID:
                this.bizLinkedId = (String) value;
                break;
            case TAG_SHARECODEDATA:
                this.shareCodeData = (ShareCodeData) value;
                break;
        }
        return this;
    }
}
