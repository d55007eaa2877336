/*
 * Holds the reply to a single-feed detail query as a Wire message of eighteen nullable fields,
 * each bound to a tag from 1 to 18. A decoder starts from an empty instance and calls fillTagValue
 * once per decoded field, while the copy constructor builds a new message from an existing one.
 * equals and hashCode both walk every field in tag order. hashCode caches its result in the
 * inherited hashCode slot, so fields should be settled before its first call. A null field means
 * the value was never set, and the class never writes any DEFAULT_ constant into a field, so
 * readers decide when to fall back on one.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryFeedDetailInfoResp extends Message {
    /**
     * Fallback values for absent fields, one for every field except feed: empty strings, empty
     * lists, false and a Long zero; nothing in this class assigns them.
     */
    public static final String DEFAULT_LASTREPLYID = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_MYSCENENAME = "";
    public static final String DEFAULT_PERMCODE = "";
    public static final String DEFAULT_REFUSEREPLYTIP = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Long DEFAULT_DETAILOPSET = Long.valueOf(0);
    public static final List DEFAULT_REWARDLIST = Collections.emptyList();
    public static final List DEFAULT_REPLYLIST = Collections.emptyList();
    public static final List DEFAULT_PRAISELIST = Collections.emptyList();
    public static final Boolean DEFAULT_HASJOINED = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISADMIN = Boolean.valueOf(false);
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CANREPLY = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SHOWFORBIDDENREPLY = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISFORBIDDENREPLY = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CANSHARE = Boolean.valueOf(false);
    /**
     * Each tag must equal the matching case label in fillTagValue; changing one without the other
     * sends decoded values to the wrong field or drops them silently.
     */
    public static final int TAG_CANREPLY = 12;
    public static final int TAG_CANSHARE = 17;
    public static final int TAG_DETAILOPSET = 16;
    public static final int TAG_FEED = 3;
    public static final int TAG_HASJOINED = 7;
    public static final int TAG_HASMORE = 11;
    public static final int TAG_ISADMIN = 8;
    public static final int TAG_ISFORBIDDENREPLY = 15;
    public static final int TAG_LASTREPLYID = 10;
    public static final int TAG_MEMO = 2;
    public static final int TAG_MYSCENENAME = 9;
    public static final int TAG_PERMCODE = 18;
    public static final int TAG_PRAISELIST = 6;
    public static final int TAG_REFUSEREPLYTIP = 13;
    public static final int TAG_REPLYLIST = 5;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_REWARDLIST = 4;
    public static final int TAG_SHOWFORBIDDENREPLY = 14;

    public Boolean canReply;

    public Boolean canShare;

    public Long detailOpSet;

    /**
     * The only nested message field; the copy constructor shares this object by reference, and
     * equals and hashCode defer to the Feed's own methods.
     */
    public Feed feed;

    public Boolean hasJoined;

    public Boolean hasMore;

    public Boolean isAdmin;

    public Boolean isForbiddenReply;

    public String lastReplyId;

    public String memo;

    public String mySceneName;
    public String permCode;

    public List praiseList;

    public String refuseReplyTip;

    public List replyList;

    public String resultStatus;

    public List rewardList;

    public Boolean showForbiddenReply;

    /**
     * Leaves every field null, which is the starting state fillTagValue fills in.
     */
    public QueryFeedDetailInfoResp() {
    }

    /**
     * A null argument yields an all-null message instead of throwing. Strings, Booleans, the Long
     * and feed are assigned by reference, so both messages point at the same Feed, while the three
     * lists go through copyOf.
     */
    public QueryFeedDetailInfoResp(QueryFeedDetailInfoResp queryFeedDetailInfoResp) {
        super();
        if(queryFeedDetailInfoResp != null) {
            this.resultStatus = queryFeedDetailInfoResp.resultStatus;
            this.memo = queryFeedDetailInfoResp.memo;
            this.feed = queryFeedDetailInfoResp.feed;
            this.rewardList = copyOf(queryFeedDetailInfoResp.rewardList);
            this.replyList = copyOf(queryFeedDetailInfoResp.replyList);
            this.praiseList = copyOf(queryFeedDetailInfoResp.praiseList);
            this.hasJoined = queryFeedDetailInfoResp.hasJoined;
            this.isAdmin = queryFeedDetailInfoResp.isAdmin;
            this.mySceneName = queryFeedDetailInfoResp.mySceneName;
            this.lastReplyId = queryFeedDetailInfoResp.lastReplyId;
            this.hasMore = queryFeedDetailInfoResp.hasMore;
            this.canReply = queryFeedDetailInfoResp.canReply;
            this.refuseReplyTip = queryFeedDetailInfoResp.refuseReplyTip;
            this.showForbiddenReply = queryFeedDetailInfoResp.showForbiddenReply;
            this.isForbiddenReply = queryFeedDetailInfoResp.isForbiddenReply;
            this.detailOpSet = queryFeedDetailInfoResp.detailOpSet;
            this.canShare = queryFeedDetailInfoResp.canShare;
            this.permCode = queryFeedDetailInfoResp.permCode;
        }
    }

    /**
     * The same reference is equal at once, and any object that is not a QueryFeedDetailInfoResp,
     * null included, is not. Otherwise the inherited two-argument equals helper compares all
     * eighteen fields in tag order, and the && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof QueryFeedDetailInfoResp)) {
                return false;
            }
            QueryFeedDetailInfoResp queryFeedDetailInfoResp = (QueryFeedDetailInfoResp) obj;
            if (!(equals(this.resultStatus, queryFeedDetailInfoResp.resultStatus) && equals(this.memo, queryFeedDetailInfoResp.memo) && equals(this.feed, queryFeedDetailInfoResp.feed) && equals(this.rewardList, queryFeedDetailInfoResp.rewardList) && equals(this.replyList, queryFeedDetailInfoResp.replyList) && equals(this.praiseList, queryFeedDetailInfoResp.praiseList) && equals(this.hasJoined, queryFeedDetailInfoResp.hasJoined) && equals(this.isAdmin, queryFeedDetailInfoResp.isAdmin) && equals(this.mySceneName, queryFeedDetailInfoResp.mySceneName) && equals(this.lastReplyId, queryFeedDetailInfoResp.lastReplyId) && equals(this.hasMore, queryFeedDetailInfoResp.hasMore) && equals(this.canReply, queryFeedDetailInfoResp.canReply) && equals(this.refuseReplyTip, queryFeedDetailInfoResp.refuseReplyTip) && equals(this.showForbiddenReply, queryFeedDetailInfoResp.showForbiddenReply) && equals(this.isForbiddenReply, queryFeedDetailInfoResp.isForbiddenReply) && equals(this.detailOpSet, queryFeedDetailInfoResp.detailOpSet) && equals(this.canShare, queryFeedDetailInfoResp.canShare) && equals(this.permCode, queryFeedDetailInfoResp.permCode))) {
                z = false;
            }
        }
        return z;
    }

    /**
     * Stores one decoded value under its tag and returns this so calls can be chained. A tag
     * outside 1 to 18 matches no case and is ignored; a value of the wrong type for its tag fails
     * the cast with ClassCastException.
     */
    public final QueryFeedDetailInfoResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (String) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
            case 3:
                this.feed = (Feed) obj;
                break;
            case 4:
                // Lists are stored through immutableCopyOf here, whereas the copy constructor uses
                // copyOf.
                this.rewardList = immutableCopyOf((List) obj);
                break;
            case 5:
                this.replyList = immutableCopyOf((List) obj);
                break;
            case 6:
                this.praiseList = immutableCopyOf((List) obj);
                break;
            case 7:
                this.hasJoined = (Boolean) obj;
                break;
            case 8:
                this.isAdmin = (Boolean) obj;
                break;
            case 9:
                this.mySceneName = (String) obj;
                break;
            case 10:
                this.lastReplyId = (String) obj;
                break;
            case 11:
                this.hasMore = (Boolean) obj;
                break;
            case 12:
                this.canReply = (Boolean) obj;
                break;
            case 13:
                this.refuseReplyTip = (String) obj;
                break;
            case 14:
                this.showForbiddenReply = (Boolean) obj;
                break;
            case 15:
                this.isForbiddenReply = (Boolean) obj;
                break;
            case 16:
                this.detailOpSet = (Long) obj;
                break;
            case 17:
                this.canShare = (Boolean) obj;
                break;
            case 18:
                this.permCode = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Zero in the inherited hashCode field means not yet computed, so the sum is built once and
     * then reused. A sum that really is zero is rebuilt on every call, and fields changed after
     * caching keep the old value.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Absent lists hash as 1, other absent fields as 0
            i = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field in tag order. With every field
            // null the total stays 0 through feed, becomes 1 at rewardList, 1*37+1=38 at replyList
            // and 38*37+1=1407 at praiseList before twelve more multiplications.
            i = (i * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            i = (i * 37) + (this.feed != null ? this.feed.hashCode() : 0);
            i = (i * 37) + (this.rewardList != null ? this.rewardList.hashCode() : 1);
            i = (i * 37) + (this.replyList != null ? this.replyList.hashCode() : 1);
            i = (i * 37) + (this.praiseList != null ? this.praiseList.hashCode() : 1);
            i = (i * 37) + (this.hasJoined != null ? this.hasJoined.hashCode() : 0);
            i = (i * 37) + (this.isAdmin != null ? this.isAdmin.hashCode() : 0);
            i = (i * 37) + (this.mySceneName != null ? this.mySceneName.hashCode() : 0);
            i = (i * 37) + (this.lastReplyId != null ? this.lastReplyId.hashCode() : 0);
            i = (i * 37) + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            i = (i * 37) + (this.canReply != null ? this.canReply.hashCode() : 0);
            i = (i * 37) + (this.refuseReplyTip != null ? this.refuseReplyTip.hashCode() : 0);
            i = (i * 37) + (this.showForbiddenReply != null ? this.showForbiddenReply.hashCode() : 0);
            i = (i * 37) + (this.isForbiddenReply != null ? this.isForbiddenReply.hashCode() : 0);
            i = (i * 37) + (this.detailOpSet != null ? this.detailOpSet.hashCode() : 0);
            i = (i * 37) + (this.canShare != null ? this.canShare.hashCode() : 0);
            i = (i * 37) + (this.permCode != null ? this.permCode.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
