/*
 * Holds the reply to a request for one feed's detail view as a Wire protobuf message: the result
 * status and memo, the feed itself, three lists, paging data and several permission flags. Fields
 * are filled one tag at a time through fillTagValue or copied from another instance by the copy
 * constructor. equals compares all seventeen fields, and hashCode combines them in tag order.
 * hashCode caches its result in the inherited hashCode field, so all fields should be set before
 * its first call.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.alipay.mcomment.rpc.model.Feed;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryFeedDetailInfoResp extends Message {
    /**
     * No method here reads the DEFAULT_ values; an unset field stays null, and only the users of
     * this class can apply these fallbacks.
     */
    public static final Boolean DEFAULT_CANREPLY = false;
    public static final Boolean DEFAULT_CANSHARE = false;
    public static final Long DEFAULT_DETAILOPSET = 0L;
    public static final Boolean DEFAULT_HASJOINED = false;
    public static final Boolean DEFAULT_HASMORE = false;
    public static final Boolean DEFAULT_ISADMIN = false;
    public static final Boolean DEFAULT_ISFORBIDDENREPLY = false;
    public static final String DEFAULT_LASTREPLYID = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_MYSCENENAME = "";
    public static final List DEFAULT_PRAISELIST = Collections.emptyList();
    public static final String DEFAULT_REFUSEREPLYTIP = "";
    public static final List DEFAULT_REPLYLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final List DEFAULT_REWARDLIST = Collections.emptyList();
    public static final Boolean DEFAULT_SHOWFORBIDDENREPLY = false;
    /**
     * Each TAG_ number matches a case label in fillTagValue. Tags 1 to 17 are also the order in
     * which hashCode folds the fields in; feed, at tag 3, has no DEFAULT_ constant.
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
    public static final int TAG_PRAISELIST = 6;
    public static final int TAG_REFUSEREPLYTIP = 13;
    public static final int TAG_REPLYLIST = 5;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_REWARDLIST = 4;
    public static final int TAG_SHOWFORBIDDENREPLY = 14;
    /**
     * Public, mutable and nullable; null means the tag was never filled.
     */
    public Boolean canReply;
    public Boolean canShare;
    public Long detailOpSet;
    public Feed feed;
    public Boolean hasJoined;
    public Boolean hasMore;
    public Boolean isAdmin;
    public Boolean isForbiddenReply;
    public String lastReplyId;
    public String memo;
    public String mySceneName;
    public List praiseList;
    public String refuseReplyTip;
    public List replyList;
    public String resultStatus;
    public List rewardList;
    public Boolean showForbiddenReply;

    /**
     * Builds a copy of another response; a null argument leaves every field null, as the
     * no-argument constructor does.
     */
    public QueryFeedDetailInfoResp(QueryFeedDetailInfoResp queryFeedDetailInfoResp) {
        super();
        if (queryFeedDetailInfoResp != null) {
            this.resultStatus = queryFeedDetailInfoResp.resultStatus;
            this.memo = queryFeedDetailInfoResp.memo;
            // The feed and the scalar fields are assigned by reference, so the copy and the source
            // share the same Feed object.
            this.feed = queryFeedDetailInfoResp.feed;
            // The three lists go through copyOf rather than plain assignment, unlike every other
            // field.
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
        }
    }

    /**
     * Leaves every field null; callers then set fields directly or through fillTagValue.
     */
    public QueryFeedDetailInfoResp() {
    }

    /**
     * Two responses are equal only when all seventeen fields match pairwise; the instanceof test
     * also makes a null argument return false.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryFeedDetailInfoResp)) {
            return false;
        }
        QueryFeedDetailInfoResp o = (QueryFeedDetailInfoResp) other;
        // Fields are compared in tag order, and the chain stops at the first mismatch.
        if (equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.feed, o.feed) && equals(this.rewardList, o.rewardList) && equals(this.replyList, o.replyList) && equals(this.praiseList, o.praiseList) && equals(this.hasJoined, o.hasJoined) && equals(this.isAdmin, o.isAdmin) && equals(this.mySceneName, o.mySceneName) && equals(this.lastReplyId, o.lastReplyId) && equals(this.hasMore, o.hasMore) && equals(this.canReply, o.canReply) && equals(this.refuseReplyTip, o.refuseReplyTip) && equals(this.showForbiddenReply, o.showForbiddenReply) && equals(this.isForbiddenReply, o.isForbiddenReply) && equals(this.detailOpSet, o.detailOpSet) && equals(this.canShare, o.canShare)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in tag order as h = (h + fieldHash) * 37. A null list adds 1, and any other
     * null field adds 0.
     */
    public final int hashCode() {
        // A nonzero cached value is returned at once. Assigning a field later does not clear the
        // cache, so a stale value would be returned.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        int hashCode2;
        int i2 = 0;
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = hashCode * 37;
        if (this.memo != null) {
            hashCode2 = this.memo.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.feed != null) {
            hashCode2 = this.feed.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.rewardList != null) {
            hashCode = this.rewardList.hashCode();
        } else {
            // Null lists count as 1, not 0. With every field null, the running value is 37 after
            // rewardList, 1406 after replyList and 52059 after praiseList.
            hashCode = 1;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.replyList != null) {
            hashCode2 = this.replyList.hashCode();
        } else {
            hashCode2 = 1;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.praiseList != null) {
            i = this.praiseList.hashCode();
        } else {
            i = 1;
        }
        // From here each remaining field adds its hash and multiplies by 37 again, ten more times
        // in all, wrapping on int overflow.
        hashCode = (i + hashCode2) * 37;
        if (this.hasJoined != null) {
            hashCode2 = this.hasJoined.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.isAdmin != null) {
            hashCode2 = this.isAdmin.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.mySceneName != null) {
            hashCode2 = this.mySceneName.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.lastReplyId != null) {
            hashCode2 = this.lastReplyId.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.hasMore != null) {
            hashCode2 = this.hasMore.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.canReply != null) {
            hashCode2 = this.canReply.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.refuseReplyTip != null) {
            hashCode2 = this.refuseReplyTip.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.showForbiddenReply != null) {
            hashCode2 = this.showForbiddenReply.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.isForbiddenReply != null) {
            hashCode2 = this.isForbiddenReply.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.detailOpSet != null) {
            hashCode2 = this.detailOpSet.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.canShare != null) {
            i2 = this.canShare.hashCode();
        }
        // canShare, the last field, is added without a final multiplication by 37.
        hashCode = hashCode2 + i2;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Sets the field for protobuf tag i from an already decoded value and returns this, so calls
     * can be chained. An unknown tag is ignored, and a value of the wrong type for its tag throws
     * ClassCastException at the cast.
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
                // List tags are stored through immutableCopyOf instead of the plain cast used for
                // scalar tags.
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
            // Case labels written as TAG_ constants equal the literal numbers used in the other
            // cases.
            case TAG_CANREPLY /*12*/:
                this.canReply = (Boolean) obj;
                break;
            case 13:
                this.refuseReplyTip = (String) obj;
                break;
            case TAG_SHOWFORBIDDENREPLY /*14*/:
                this.showForbiddenReply = (Boolean) obj;
                break;
            case TAG_ISFORBIDDENREPLY /*15*/:
                this.isForbiddenReply = (Boolean) obj;
                break;
            case TAG_DETAILOPSET /*16*/:
                this.detailOpSet = (Long) obj;
                break;
            case 17:
                this.canShare = (Boolean) obj;
                break;
        }
        return this;
    }
}
