/*
 * Wire message with a single string tagId under tag 1; equals and a cached hashCode depend only on
 * that field.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

public final class TagRequest extends Message {
    public static final String DEFAULT_TAGID = "";
    public static final int TAG_TAGID = 1;
    public String tagId;

    public TagRequest() {
    }

    public TagRequest(TagRequest tagRequest) {
        super();
        if (tagRequest != null) {
            this.tagId = tagRequest.tagId;
        }
    }

    /**
     * Only tag 1 sets tagId. Other tags leave the message unchanged, and it is returned for
     * chaining.
     */
    public final TagRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.tagId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this ? true : !(obj instanceof TagRequest) ? false : equals(this.tagId, ((TagRequest) obj).tagId);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // A null tagId gives 0, which the cache check treats as not computed, so it is
            // recalculated on each call.
            i = this.tagId != null ? this.tagId.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
