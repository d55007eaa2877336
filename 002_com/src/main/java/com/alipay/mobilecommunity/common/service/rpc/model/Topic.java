/*
 * Carries a topic as a Wire message with two string fields, topicId and title, set by tag through
 * fillTagValue or copied from another instance. equals and hashCode both use the two fields in
 * order, and the hash is cached after its first computation.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class Topic extends Message {

    public static final String DEFAULT_TOPICID = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_TOPICID = 1;
    public static final int TAG_TITLE = 2;
    public String topicId;
    public String title;

    public Topic() {
    }

    public Topic(Topic topic) {
        super();
        if (topic != null) {
            topicId = topic.topicId;
            title = topic.title;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Topic) {
                Topic topic = (Topic) obj;
                if (equals(topicId, topic.topicId) && equals(title, topic.title))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tag 1 sets topicId and tag 2 sets title; any other tag is ignored, and the object itself is
     * returned.
     */
    public final Topic fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;

            case 1: // '\001'
                topicId = (String) obj;
                break;

            case 2: // '\002'
                title = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int topicIdHash;
            int titleHash;
            if (topicId != null)
                topicIdHash = topicId.hashCode();
            else
                topicIdHash = 0;
            // Multiplying the first hash by 37 makes field order matter: topicId "a" (97) with a
            // null title gives 97*37+0=3589, while the swap gives 97.
            topicIdHash *= 37;
            if (title != null)
                titleHash = title.hashCode();
            else
                titleHash = 0;
            titleHash += topicIdHash;
            hashCode = titleHash;
            result = titleHash;
        }
        return result;
    }
}
