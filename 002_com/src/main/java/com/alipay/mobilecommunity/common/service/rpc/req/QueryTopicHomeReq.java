/*
 * Carries a community id, a topic id, a cache flag and an extra-data string as a Wire message with
 * tags 1 to 4. fillTagValue assigns each field by tag with a cast, the copy constructor duplicates
 * all four, and equals and hashCode walk them in tag order. Adding a field therefore means
 * updating all four places together.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class QueryTopicHomeReq extends Message {
    /**
     * cache is a boxed Boolean, so null, false and true are three distinct states for equals.
     */
    public static final Boolean DEFAULT_CACHE = false;
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_ENCODEDJSONEXTDATA = "";
    public static final String DEFAULT_TOPICID = "";
    public static final int TAG_CACHE = 3;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_ENCODEDJSONEXTDATA = 4;
    public static final int TAG_TOPICID = 2;

    public Boolean cache;

    public String communityId;

    public String encodedJsonExtData;

    public String topicId;

    public QueryTopicHomeReq() {
    }

    public QueryTopicHomeReq(QueryTopicHomeReq queryTopicHomeReq) {
        super();
        if (queryTopicHomeReq == null) {
            return;
        }
        this.communityId = queryTopicHomeReq.communityId;
        this.topicId = queryTopicHomeReq.topicId;
        // Only references are copied; the Boolean and Strings are immutable, so reassigning a
        // field on the copy does not affect the source.
        this.cache = queryTopicHomeReq.cache;
        this.encodedJsonExtData = queryTopicHomeReq.encodedJsonExtData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryTopicHomeReq)) {
            return false;
        }
        QueryTopicHomeReq queryTopicHomeReq = (QueryTopicHomeReq) obj;
        return equals(this.communityId, queryTopicHomeReq.communityId) && equals(this.topicId, queryTopicHomeReq.topicId) && equals(this.cache, queryTopicHomeReq.cache) && equals(this.encodedJsonExtData, queryTopicHomeReq.encodedJsonExtData);
    }

    public final QueryTopicHomeReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                return this;
            case 2:
                this.topicId = (String) obj;
                return this;
            case 3:
                // A primitive boolean passed here autoboxes to Boolean and works; any other type
                // throws ClassCastException.
                this.cache = (Boolean) obj;
                return this;
            case 4:
                this.encodedJsonExtData = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = this.communityId != null ? this.communityId.hashCode() : 0;
            int hashCode2 = this.topicId != null ? this.topicId.hashCode() : 0;
            int i2 = ((hashCode + 0) * 37) + hashCode2;
            int hashCode3 = this.cache != null ? this.cache.hashCode() : 0;
            // Folds in the cache hash (1231 for true, 1237 for false, 0 for null) and multiplies
            // ahead for the last field; e.g. all strings null and cache false give (0*37+1237)*37
            // = 45769.
            int i3 = ((i2 * 37) + hashCode3) * 37;
            int hashCode4 = this.encodedJsonExtData != null ? this.encodedJsonExtData.hashCode() : 0;
            this.hashCode = i3 + hashCode4;
            return this.hashCode;
        }
        return i;
    }
}
