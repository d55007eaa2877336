/*
 * Holds the reply to a community query as a Wire protobuf message with 28 nullable fields:
 * strings, flags, counts, a Community object and six raw lists. fillTagValue sets one field for
 * each tag number from 1 to 28, and the copy constructor, equals and hashCode each handle all 28
 * fields in that same tag order. hashCode keeps its result in the hashCode field inherited from
 * Message, reusing it on later calls unless the result was 0. Field declarations are alphabetical,
 * so the TAG_ constants, not the declaration order, give the order the methods follow.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.alipay.mcomment.rpc.model.Community;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryCommunityResp extends Message {
    /**
     * The constructors never assign these defaults, so a new message has every field null until
     * fillTagValue or direct assignment sets it.
     */
    public static final Boolean DEFAULT_ADMIN = false;
    /**
     * The six list defaults all hold Collections.emptyList(), an immutable list that rejects
     * changes.
     */
    public static final List DEFAULT_ADMINLIST = Collections.emptyList();
    public static final Integer DEFAULT_APPROWS = 0;
    public static final String DEFAULT_AUDITSCHEMA = "";
    public static final String DEFAULT_AUDITTIP = "";
    public static final Boolean DEFAULT_CANPUBLISH = false;
    public static final List DEFAULT_COMMUNITYMEMBERS = Collections.emptyList();
    public static final List DEFAULT_CONFIGITEMS = Collections.emptyList();
    public static final List DEFAULT_EXTDICT = Collections.emptyList();
    public static final List DEFAULT_FEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_HASJOINED = false;
    public static final Boolean DEFAULT_HASMORE = false;
    public static final String DEFAULT_LASTFEEDID = "";
    public static final Integer DEFAULT_MEMBERNUM = 0;
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_MENUDISPLAYTYPE = 0;
    public static final String DEFAULT_NICKNAME = "";
    public static final Boolean DEFAULT_NODISTURB = false;
    public static final String DEFAULT_REDIRECTURL = "";
    public static final String DEFAULT_REFUSEPUBLISHTIP = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Boolean DEFAULT_SHOWMEMBER = false;
    public static final Boolean DEFAULT_SHOWQUIT = false;
    public static final Boolean DEFAULT_SHOWSETTINGS = false;
    public static final List DEFAULT_STICKFEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_SUBSCRIBED = false;
    public static final String DEFAULT_SUBTITLE = "";
    /**
     * The 28 tag numbers run from 1 to 28 with each used once, and fillTagValue uses them as
     * literal cases, so a renumbered constant must be changed in the switch too.
     */
    public static final int TAG_ADMIN = 10;
    public static final int TAG_ADMINLIST = 9;
    public static final int TAG_APPROWS = 16;
    public static final int TAG_AUDITSCHEMA = 28;
    public static final int TAG_AUDITTIP = 27;
    public static final int TAG_BASEINFO = 4;
    public static final int TAG_CANPUBLISH = 21;
    public static final int TAG_COMMUNITYMEMBERS = 25;
    public static final int TAG_CONFIGITEMS = 26;
    public static final int TAG_EXTDICT = 24;
    public static final int TAG_FEEDS = 5;
    public static final int TAG_HASJOINED = 3;
    public static final int TAG_HASMORE = 14;
    public static final int TAG_LASTFEEDID = 6;
    public static final int TAG_MEMBERNUM = 7;
    public static final int TAG_MEMO = 2;
    public static final int TAG_MENUDISPLAYTYPE = 13;
    public static final int TAG_NICKNAME = 8;
    public static final int TAG_NODISTURB = 23;
    public static final int TAG_REDIRECTURL = 17;
    public static final int TAG_REFUSEPUBLISHTIP = 22;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_SHOWMEMBER = 11;
    public static final int TAG_SHOWQUIT = 12;
    public static final int TAG_SHOWSETTINGS = 19;
    public static final int TAG_STICKFEEDS = 15;
    public static final int TAG_SUBSCRIBED = 18;
    public static final int TAG_SUBTITLE = 20;
    /**
     * Fields are public and nullable; null and the matching DEFAULT_ value are stored differently
     * and compared as different objects.
     */
    public Boolean admin;
    /**
     * The six raw List fields (adminList, communityMembers, configItems, extDict, feeds,
     * stickFeeds) carry no element type, so nothing here checks what they hold.
     */
    public List adminList;
    public Integer appRows;
    public String auditSchema;
    public String auditTip;
    public Community baseInfo;
    public Boolean canPublish;
    public List communityMembers;
    public List configItems;
    public List extDict;
    public List feeds;
    public Boolean hasJoined;
    public Boolean hasMore;
    public String lastFeedId;
    public Integer memberNum;
    public String memo;
    public Integer menuDisplayType;
    public String nickName;
    public Boolean noDisturb;
    public String redirectUrl;
    public String refusePublishTip;
    public String resultStatus;
    public Boolean showMember;
    public Boolean showQuit;
    public Boolean showSettings;
    public List stickFeeds;
    public String subTitle;
    public Boolean subscribed;

    public QueryCommunityResp() {
    }

    /**
     * Copies all 28 fields in tag order. Strings, flags, counts and baseInfo are assigned by
     * reference, so baseInfo is shared with the source; a null source leaves every field null.
     */
    public QueryCommunityResp(QueryCommunityResp queryCommunityResp) {
        super();
        if (queryCommunityResp != null) {
            this.resultStatus = queryCommunityResp.resultStatus;
            this.memo = queryCommunityResp.memo;
            this.hasJoined = queryCommunityResp.hasJoined;
            this.baseInfo = queryCommunityResp.baseInfo;
            // Each list field goes through the inherited copyOf instead of taking the source's
            // list reference directly.
            this.feeds = copyOf(queryCommunityResp.feeds);
            this.lastFeedId = queryCommunityResp.lastFeedId;
            this.memberNum = queryCommunityResp.memberNum;
            this.nickName = queryCommunityResp.nickName;
            this.adminList = copyOf(queryCommunityResp.adminList);
            this.admin = queryCommunityResp.admin;
            this.showMember = queryCommunityResp.showMember;
            this.showQuit = queryCommunityResp.showQuit;
            this.menuDisplayType = queryCommunityResp.menuDisplayType;
            this.hasMore = queryCommunityResp.hasMore;
            this.stickFeeds = copyOf(queryCommunityResp.stickFeeds);
            this.appRows = queryCommunityResp.appRows;
            this.redirectUrl = queryCommunityResp.redirectUrl;
            this.subscribed = queryCommunityResp.subscribed;
            this.showSettings = queryCommunityResp.showSettings;
            this.subTitle = queryCommunityResp.subTitle;
            this.canPublish = queryCommunityResp.canPublish;
            this.refusePublishTip = queryCommunityResp.refusePublishTip;
            this.noDisturb = queryCommunityResp.noDisturb;
            this.extDict = copyOf(queryCommunityResp.extDict);
            this.communityMembers = copyOf(queryCommunityResp.communityMembers);
            this.configItems = copyOf(queryCommunityResp.configItems);
            this.auditTip = queryCommunityResp.auditTip;
            this.auditSchema = queryCommunityResp.auditSchema;
        }
    }

    /**
     * The class is final, so instanceof accepts only QueryCommunityResp itself.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryCommunityResp)) {
            return false;
        }
        QueryCommunityResp queryCommunityResp = (QueryCommunityResp) obj;
        // All 28 fields must match through the inherited two-argument equals; the && chain stops
        // at the first differing field in tag order. A new field belongs here, in hashCode, in the
        // copy constructor and in fillTagValue, and hashing a field that equals skips would let
        // equal messages hash differently.
        if (equals(this.resultStatus, queryCommunityResp.resultStatus) && equals(this.memo, queryCommunityResp.memo) && equals(this.hasJoined, queryCommunityResp.hasJoined) && equals(this.baseInfo, queryCommunityResp.baseInfo) && equals(this.feeds, queryCommunityResp.feeds) && equals(this.lastFeedId, queryCommunityResp.lastFeedId) && equals(this.memberNum, queryCommunityResp.memberNum) && equals(this.nickName, queryCommunityResp.nickName) && equals(this.adminList, queryCommunityResp.adminList) && equals(this.admin, queryCommunityResp.admin) && equals(this.showMember, queryCommunityResp.showMember) && equals(this.showQuit, queryCommunityResp.showQuit) && equals(this.menuDisplayType, queryCommunityResp.menuDisplayType) && equals(this.hasMore, queryCommunityResp.hasMore) && equals(this.stickFeeds, queryCommunityResp.stickFeeds) && equals(this.appRows, queryCommunityResp.appRows) && equals(this.redirectUrl, queryCommunityResp.redirectUrl) && equals(this.subscribed, queryCommunityResp.subscribed) && equals(this.showSettings, queryCommunityResp.showSettings) && equals(this.subTitle, queryCommunityResp.subTitle) && equals(this.canPublish, queryCommunityResp.canPublish) && equals(this.refusePublishTip, queryCommunityResp.refusePublishTip) && equals(this.noDisturb, queryCommunityResp.noDisturb) && equals(this.extDict, queryCommunityResp.extDict) && equals(this.communityMembers, queryCommunityResp.communityMembers) && equals(this.configItems, queryCommunityResp.configItems) && equals(this.auditTip, queryCommunityResp.auditTip) && equals(this.auditSchema, queryCommunityResp.auditSchema)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the field for one tag and returns this for chaining. Tags outside 1 to 28 match no case
     * and leave the message unchanged; a value of the wrong class throws ClassCastException before
     * the field is written.
     */
    public final QueryCommunityResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.hasJoined = (Boolean) value;
                break;
            case 4:
                this.baseInfo = (Community) value;
                break;
            case 5:
                // List tags 5, 9, 15, 24, 25 and 26 store the result of immutableCopyOf rather
                // than the caller's list, and the raw List cast accepts any list whatever its
                // elements.
                this.feeds = immutableCopyOf((List) value);
                break;
            case 6:
                this.lastFeedId = (String) value;
                break;
            case 7:
                this.memberNum = (Integer) value;
                break;
            case 8:
                this.nickName = (String) value;
                break;
            case 9:
                this.adminList = immutableCopyOf((List) value);
                break;
            case 10:
                this.admin = (Boolean) value;
                break;
            case 11:
                this.showMember = (Boolean) value;
                break;
            case 12:
                this.showQuit = (Boolean) value;
                break;
            case 13:
                this.menuDisplayType = (Integer) value;
                break;
            case 14:
                this.hasMore = (Boolean) value;
                break;
            case 15:
                this.stickFeeds = immutableCopyOf((List) value);
                break;
            case 16:
                this.appRows = (Integer) value;
                break;
            case 17:
                this.redirectUrl = (String) value;
                break;
            case 18:
                this.subscribed = (Boolean) value;
                break;
            case 19:
                this.showSettings = (Boolean) value;
                break;
            case 20:
                this.subTitle = (String) value;
                break;
            case 21:
                this.canPublish = (Boolean) value;
                break;
            case 22:
                this.refusePublishTip = (String) value;
                break;
            case 23:
                this.noDisturb = (Boolean) value;
                break;
            case 24:
                this.extDict = immutableCopyOf((List) value);
                break;
            case 25:
                this.communityMembers = immutableCopyOf((List) value);
                break;
            case 26:
                this.configItems = immutableCopyOf((List) value);
                break;
            case 27:
                this.auditTip = (String) value;
                break;
            case 28:
                this.auditSchema = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Zero means not yet computed, so a field set whose hash comes out as 0 is recomputed on
        // every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            if (this.resultStatus != null) {
                hashCode = this.resultStatus.hashCode();
            } else {
                hashCode = 0;
            }
            // Each later step folds as i = (fieldHash + i) * 37, so a field's hash is weighted by
            // 37 to the power of the number of fields after it, 37^27 for resultStatus; int
            // overflow wraps around as Java defines.
            i = hashCode * 37;
            if (this.memo != null) {
                hashCode = this.memo.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.hasJoined != null) {
                hashCode = this.hasJoined.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.baseInfo != null) {
                hashCode = this.baseInfo.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.feeds != null) {
                hashCode = this.feeds.hashCode();
            } else {
                // Null lists count as 1 while other null fields count as 0. With the first five
                // fields all null, i is 0 after baseInfo and becomes (1 + 0) * 37 = 37 at the next
                // step, ready to take lastFeedId.
                hashCode = 1;
            }
            i = (hashCode + i) * 37;
            if (this.lastFeedId != null) {
                hashCode = this.lastFeedId.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.memberNum != null) {
                hashCode = this.memberNum.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.nickName != null) {
                hashCode = this.nickName.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.adminList != null) {
                hashCode = this.adminList.hashCode();
            } else {
                // Same rule for adminList: a null list adds 1 to the running total before the
                // multiply.
                hashCode = 1;
            }
            i = (hashCode + i) * 37;
            if (this.admin != null) {
                hashCode = this.admin.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.showMember != null) {
                hashCode = this.showMember.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.showQuit != null) {
                hashCode = this.showQuit.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.menuDisplayType != null) {
                hashCode = this.menuDisplayType.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.hasMore != null) {
                hashCode = this.hasMore.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.stickFeeds != null) {
                hashCode = this.stickFeeds.hashCode();
            } else {
                // stickFeeds follows the list rule, so a null list and an empty list can give
                // different hashes depending on the empty list's own hashCode.
                hashCode = 1;
            }
            i = (hashCode + i) * 37;
            if (this.appRows != null) {
                hashCode = this.appRows.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.redirectUrl != null) {
                hashCode = this.redirectUrl.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.subscribed != null) {
                hashCode = this.subscribed.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.showSettings != null) {
                hashCode = this.showSettings.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.subTitle != null) {
                hashCode = this.subTitle.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.canPublish != null) {
                hashCode = this.canPublish.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.refusePublishTip != null) {
                hashCode = this.refusePublishTip.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.noDisturb != null) {
                hashCode = this.noDisturb.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.extDict != null) {
                hashCode = this.extDict.hashCode();
            } else {
                // extDict, communityMembers and configItems come next in a row, each adding 1 when
                // null before its multiply by 37.
                hashCode = 1;
            }
            i = (hashCode + i) * 37;
            if (this.communityMembers != null) {
                hashCode = this.communityMembers.hashCode();
            } else {
                hashCode = 1;
            }
            i = (hashCode + i) * 37;
            if (this.configItems != null) {
                hashCode = this.configItems.hashCode();
            } else {
                hashCode = 1;
            }
            i = (hashCode + i) * 37;
            if (this.auditTip != null) {
                hashCode = this.auditTip.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.auditSchema != null) {
                hashCode = this.auditSchema.hashCode();
            } else {
                hashCode = 0;
            }
            // auditSchema, tag 28, is added with no final multiply, so it carries weight 1.
            hashCode += i;
            // Later field writes do not clear this, so set every field before the first hashCode
            // call.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
