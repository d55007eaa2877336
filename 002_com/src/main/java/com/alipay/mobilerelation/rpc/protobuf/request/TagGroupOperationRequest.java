/*
 * Wire message pairing a targetUserId (tag 1) with a list of propertys (tag 2) that defaults to an
 * empty list. The list goes through copyOf in the copy constructor and immutableCopyOf when set by
 * tag. equals and a cached hashCode use both fields.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TagGroupOperationRequest extends Message {
    public static final List DEFAULT_PROPERTYS;
    public static final String DEFAULT_TARGETUSERID = "";
    public static final int TAG_PROPERTYS = 2;
    public static final int TAG_TARGETUSERID = 1;
    public List propertys;
    public String targetUserId;

    static {
        DEFAULT_PROPERTYS = Collections.emptyList();
    }

    public TagGroupOperationRequest() {
    }

    public TagGroupOperationRequest(TagGroupOperationRequest tagGroupOperationRequest) {
        super();
        if (tagGroupOperationRequest != null) {
            this.targetUserId = tagGroupOperationRequest.targetUserId;
            this.propertys = copyOf(tagGroupOperationRequest.propertys);
        }
    }

    /**
     * Tag 1 takes a String, and tag 2 takes a List stored via immutableCopyOf; other tags are
     * ignored.
     */
    public final TagGroupOperationRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.targetUserId = (String) obj;
                break;
            case 2:
                this.propertys = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagGroupOperationRequest)) {
            return false;
        }
        TagGroupOperationRequest tagGroupOperationRequest = (TagGroupOperationRequest) obj;
        return equals(this.targetUserId, tagGroupOperationRequest.targetUserId) && equals(this.propertys, tagGroupOperationRequest.propertys);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // A null list adds 1 while a null id weighs 0, so with both fields null the hash is
            // 0*37 + 1 = 1, which is cached.
            i = ((this.targetUserId != null ? this.targetUserId.hashCode() : 0) * 37) + (this.propertys != null ? this.propertys.hashCode() : 1);
            this.hashCode = i;
        }
        return i;
    }
}
