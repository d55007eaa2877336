/*
 * Wraps a single list of community red-point attributes as a Wire message with field tag 1. It
 * offers a copy constructor, tag-based filling, and value equality on that list.
 */
package com.alipay.mrp.biz.service.recommend.community.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CommRedPointPB extends Message {

    public static final List DEFAULT_COMMUNITYATTRS = Collections.emptyList();
    public static final int  TAG_COMMUNITYATTRS     = 1;

    /**
     * 群圈红点信息
     */
    public List communityAttrs;

    public CommRedPointPB() {
    }

    public CommRedPointPB(CommRedPointPB communityRedpoint) {
        super();
        if (communityRedpoint != null) {
            this.communityAttrs = copyOf(communityRedpoint.communityAttrs);
        }
    }

    /**
     * Only tag 1 is handled, and it stores the list through immutableCopyOf; other tags are
     * ignored, and this is returned.
     */
    public final CommRedPointPB fillTagValue(int tag, Object value) {

        switch (tag) {
            case 1:
                this.communityAttrs = immutableCopyOf((List) value);
                break;
        }

        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof CommRedPointPB)) {
            return false;
        }

        CommRedPointPB that = (CommRedPointPB) obj;
        return equals(communityAttrs, that.communityAttrs);
    }

    @Override
    public final int hashCode() {
        // A null list hashes to 1, which matches the hash an empty List gives under the List
        // contract, so both land in the same bucket.
        int _hashCode = hashCode;
        if (_hashCode == 0) {
            _hashCode = (communityAttrs != null ? communityAttrs.hashCode() : 1);
            hashCode = _hashCode;
        }
        return _hashCode;
    }
}
