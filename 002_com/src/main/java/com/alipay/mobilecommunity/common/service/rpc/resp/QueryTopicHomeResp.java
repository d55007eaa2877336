/*
 * Holds a decoded topic-home reply: status and memo text, titles, two lists (feeds and topics),
 * lastFeedId, hasMore, a date and publish-related flags and text. Fields are set one at a time by
 * fillTagValue during decoding, or all at once by the copy constructor from another instance. Both
 * of these route the two list fields through inherited helpers instead of plain assignment. equals
 * and hashCode walk all fifteen fields in tag order 1 to 15. hashCode caches its result, so fields
 * should be settled before the first hash.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryTopicHomeResp extends Message {
    /**
     * DEFAULT_CANPUBLISH, DEFAULT_HASJOINED, DEFAULT_TOPICS and DEFAULT_LATESTTOPICDATE have no
     * initializer here; the static block below assigns them when the class loads.
     */
    public static final Boolean DEFAULT_CANPUBLISH;
    public static final String DEFAULT_COMMUNITYTITLE = "";
    public static final List DEFAULT_FEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_HASJOINED;
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final String DEFAULT_LASTFEEDID = "";
    public static final Long DEFAULT_LATESTTOPICDATE;
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_PERMCODE = "";
    public static final String DEFAULT_POSTERSCHEMA = "";
    public static final String DEFAULT_REFUSEPUBLISHTIP = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final List DEFAULT_TOPICS;
    public static final String DEFAULT_TOPICTITLE = "";
    /**
     * Tags run from 1 to 15 with none skipped. fillTagValue switches on the same numbers written
     * as literals, so the two must change together.
     */
    public static final int TAG_CANPUBLISH = 9;
    public static final int TAG_COMMUNITYTITLE = 3;
    public static final int TAG_FEEDS = 4;
    public static final int TAG_HASJOINED = 8;
    public static final int TAG_HASMORE = 6;
    public static final int TAG_LASTFEEDID = 5;
    public static final int TAG_LATESTTOPICDATE = 13;
    public static final int TAG_MEMO = 2;
    public static final int TAG_NICKNAME = 7;
    public static final int TAG_PERMCODE = 11;
    public static final int TAG_POSTERSCHEMA = 15;
    public static final int TAG_REFUSEPUBLISHTIP = 10;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_TOPICS = 12;
    public static final int TAG_TOPICTITLE = 14;
    public Boolean canPublish;
    public String communityTitle;
    /**
     * feeds and topics are raw Lists with no declared element type, so code reading their entries
     * has to cast them.
     */
    public List feeds;
    public Boolean hasJoined;
    public Boolean hasMore;
    public String lastFeedId;
    public Long latestTopicDate;
    public String memo;
    public String nickName;
    public String permCode;
    public String posterSchema;
    public String refusePublishTip;
    public String resultStatus;
    public List topics;
    public String topicTitle;

    static {
        // Boolean.valueOf(false) returns the shared Boolean.FALSE, so DEFAULT_HASJOINED,
        // DEFAULT_CANPUBLISH and DEFAULT_HASMORE all refer to the same object.
        Boolean bool = Boolean.valueOf(false);
        DEFAULT_HASJOINED = bool;
        DEFAULT_CANPUBLISH = bool;
        DEFAULT_TOPICS = Collections.emptyList();
        // The int 0 is widened, so the default date is 0L.
        DEFAULT_LATESTTOPICDATE = Long.valueOf(0);
    }

    public QueryTopicHomeResp() {
    }

    /**
     * A null builder leaves every field null. String, Boolean and Long fields take the builder's
     * references, while feeds and topics are passed through the inherited copyOf helper instead of
     * being assigned directly.
     */
    public QueryTopicHomeResp(QueryTopicHomeResp builder) {
        super();
        if (builder != null) {
            this.resultStatus = builder.resultStatus;
            this.memo = builder.memo;
            this.communityTitle = builder.communityTitle;
            this.feeds = copyOf(builder.feeds);
            this.lastFeedId = builder.lastFeedId;
            this.hasMore = builder.hasMore;
            this.nickName = builder.nickName;
            this.hasJoined = builder.hasJoined;
            this.canPublish = builder.canPublish;
            this.refusePublishTip = builder.refusePublishTip;
            this.permCode = builder.permCode;
            this.topics = copyOf(builder.topics);
            this.latestTopicDate = builder.latestTopicDate;
            this.topicTitle = builder.topicTitle;
            this.posterSchema = builder.posterSchema;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if (!(o instanceof QueryTopicHomeResp)) {
            return false;
        }
        QueryTopicHomeResp other = (QueryTopicHomeResp) o;
        // Fifteen field comparisons run in tag order and stop at the first difference; the list
        // fields go through the same inherited helper as the scalar ones.
        if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.communityTitle, other.communityTitle) && equals(this.feeds, other.feeds) && equals(this.lastFeedId, other.lastFeedId) && equals(this.hasMore, other.hasMore) && equals(this.nickName, other.nickName) && equals(this.hasJoined, other.hasJoined) && equals(this.canPublish, other.canPublish) && equals(this.refusePublishTip, other.refusePublishTip) && equals(this.permCode, other.permCode) && equals(this.topics, other.topics) && equals(this.latestTopicDate, other.latestTopicDate) && equals(this.topicTitle, other.topicTitle) && equals(this.posterSchema, other.posterSchema)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i;
        // i2 starts at 1 so that a null topics list contributes 1, the same value a null feeds
        // list contributes below.
        int i2 = 1;
        // The cached value is returned if nonzero; 0 is treated as not yet computed.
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
            i = this.memo.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.communityTitle != null) {
            hashCode = this.communityTitle.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        // A null list contributes 1 rather than the 0 used for other null fields. An empty
        // java.util List also hashes to 1, so a null list and an empty list give the same hash
        // here even though equals may still tell them apart.
        if (this.feeds != null) {
            i = this.feeds.hashCode();
        } else {
            i = 1;
        }
        i = (hashCode + i) * 37;
        if (this.lastFeedId != null) {
            hashCode = this.lastFeedId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.hasMore != null) {
            i = this.hasMore.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.nickName != null) {
            hashCode = this.nickName.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.hasJoined != null) {
            i = this.hasJoined.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.canPublish != null) {
            hashCode = this.canPublish.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.refusePublishTip != null) {
            i = this.refusePublishTip.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.permCode != null) {
            hashCode = this.permCode.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.topics != null) {
            i2 = this.topics.hashCode();
        }
        // From here on, i2 serves as part of the running total for the last three fields, so its
        // starting value of 1 matters only for topics.
        i2 = (hashCode + i2) * 37;
        if (this.latestTopicDate != null) {
            hashCode = this.latestTopicDate.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i2 + hashCode) * 37;
        if (this.topicTitle != null) {
            i2 = this.topicTitle.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.posterSchema != null) {
            hashCode = this.posterSchema.hashCode();
        } else {
            hashCode = 0;
        }
        // posterSchema is added without a final multiply, and the sum is stored in the inherited
        // cache field.
        this.hashCode = i2 + hashCode;
        return this.hashCode;
    }

    /**
     * Stores value in the field numbered by tag and returns this for chaining; an unknown tag
     * changes nothing.
     */
    public final QueryTopicHomeResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.communityTitle = (String) value;
                break;
            case 4:
                // List values are passed through immutableCopyOf instead of being stored as given.
                // A value that is not a List throws ClassCastException at the cast.
                this.feeds = immutableCopyOf((List) value);
                break;
            case 5:
                this.lastFeedId = (String) value;
                break;
            case 6:
                this.hasMore = (Boolean) value;
                break;
            case 7:
                this.nickName = (String) value;
                break;
            case 8:
                this.hasJoined = (Boolean) value;
                break;
            case 9:
                this.canPublish = (Boolean) value;
                break;
            case 10:
                this.refusePublishTip = (String) value;
                break;
            case 11:
                this.permCode = (String) value;
                break;
            case 12:
                this.topics = immutableCopyOf((List) value);
                break;
            case 13:
                // latestTopicDate needs a Long, so an Integer value fails the cast even though
                // both hold numbers.
                this.latestTopicDate = (Long) value;
                break;
            case 14:
                this.topicTitle = (String) value;
                break;
            case 15:
                this.posterSchema = (String) value;
                break;
        }
        return this;
    }
}
