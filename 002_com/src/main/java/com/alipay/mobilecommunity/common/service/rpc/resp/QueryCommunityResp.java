/*
 * Holds the decoded reply to a community query as a Wire message of 31 nullable public fields,
 * each bound by its TAG_ constant to one wire tag from 1 to 31. A decoder fills an empty instance
 * one field at a time through fillTagValue, which routes each value by tag and passes list values
 * through immutableCopyOf. The copy constructor rebuilds an instance from another field by field.
 * equals and hashCode both walk all 31 fields in tag order, and hashCode caches its result in the
 * inherited hashCode field, so every field has to be set before hashCode is first called.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryCommunityResp extends Message {

    /**
     * Each field has a matching default, but the fields start as null rather than these values.
     * Through equals and hashCode an unset field is therefore not the same as one holding its
     * default: hasMore null does not match hasMore false.
     */
    public static final Boolean DEFAULT_ADMIN = false;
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
    public static final Long DEFAULT_LATESTTOPICDATE = 0L;
    public static final Integer DEFAULT_MEMBERNUM = 0;
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_MENUDISPLAYTYPE = 0;
    public static final String DEFAULT_NICKNAME = "";
    public static final Boolean DEFAULT_NODISTURB = false;
    public static final String DEFAULT_PERMCODE = "";
    public static final String DEFAULT_REDIRECTURL = "";
    public static final String DEFAULT_REFUSEPUBLISHTIP = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Boolean DEFAULT_SHOWMEMBER = false;
    public static final Boolean DEFAULT_SHOWQUIT = false;
    public static final Boolean DEFAULT_SHOWSETTINGS = false;
    public static final List DEFAULT_STICKFEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_SUBSCRIBED = false;
    public static final String DEFAULT_SUBTITLE = "";
    public static final List DEFAULT_TOPICS = Collections.emptyList();
    /**
     * Wire field numbers, each matching exactly one case label in fillTagValue. Together they
     * cover 1 through 31 with no gaps or repeats, so a tag number picks a single field.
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
    public static final int TAG_LATESTTOPICDATE = 31;
    public static final int TAG_MEMBERNUM = 7;
    public static final int TAG_MEMO = 2;
    public static final int TAG_MENUDISPLAYTYPE = 13;
    public static final int TAG_NICKNAME = 8;
    public static final int TAG_NODISTURB = 23;
    public static final int TAG_PERMCODE = 29;
    public static final int TAG_REDIRECTURL = 17;
    public static final int TAG_REFUSEPUBLISHTIP = 22;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_SHOWMEMBER = 11;
    public static final int TAG_SHOWQUIT = 12;
    public static final int TAG_SHOWSETTINGS = 19;
    public static final int TAG_STICKFEEDS = 15;
    public static final int TAG_SUBSCRIBED = 18;
    public static final int TAG_SUBTITLE = 20;
    public static final int TAG_TOPICS = 30;

    /**
     * Public and nullable; callers and fillTagValue write them directly, and null means the field
     * was never set. The list fields are raw List, so nothing here checks their element types.
     */
    public Boolean admin;
    public List adminList;
    public Integer appRows;
    public String auditSchema;
    public String auditTip;
    /**
     * baseInfo is the only nested message field, and the copy constructor hands the new instance
     * the same Community reference rather than a separate one.
     */
    public Community baseInfo;
    public Boolean canPublish;
    public List communityMembers;
    public List configItems;
    public List extDict;
    public List feeds;
    public Boolean hasJoined;
    public Boolean hasMore;
    public String lastFeedId;
    public Long latestTopicDate;
    public Integer memberNum;
    public String memo;
    public Integer menuDisplayType;
    public String nickName;
    public Boolean noDisturb;
    public String permCode;
    public String redirectUrl;
    public String refusePublishTip;
    public String resultStatus;
    public Boolean showMember;
    public Boolean showQuit;
    public Boolean showSettings;
    public List stickFeeds;
    public String subTitle;
    public Boolean subscribed;
    public List topics;

    /**
     * Starts with every field null, ready for a decoder to populate through fillTagValue.
     */
    public QueryCommunityResp() {
    }

    /**
     * Copies other field by field in tag order. The seven list fields go through copyOf, while the
     * strings, numbers, booleans and baseInfo are assigned by reference.
     */
    public QueryCommunityResp(QueryCommunityResp other) {
        super();
        // super() has already run at this point, so a null source yields an empty instance instead
        // of throwing.
        if (other == null) {
            return;
        }
        this.resultStatus = other.resultStatus;
        this.memo = other.memo;
        this.hasJoined = other.hasJoined;
        this.baseInfo = other.baseInfo;
        this.feeds = copyOf(other.feeds);
        this.lastFeedId = other.lastFeedId;
        this.memberNum = other.memberNum;
        this.nickName = other.nickName;
        this.adminList = copyOf(other.adminList);
        this.admin = other.admin;
        this.showMember = other.showMember;
        this.showQuit = other.showQuit;
        this.menuDisplayType = other.menuDisplayType;
        this.hasMore = other.hasMore;
        this.stickFeeds = copyOf(other.stickFeeds);
        this.appRows = other.appRows;
        this.redirectUrl = other.redirectUrl;
        this.subscribed = other.subscribed;
        this.showSettings = other.showSettings;
        this.subTitle = other.subTitle;
        this.canPublish = other.canPublish;
        this.refusePublishTip = other.refusePublishTip;
        this.noDisturb = other.noDisturb;
        this.extDict = copyOf(other.extDict);
        this.communityMembers = copyOf(other.communityMembers);
        this.configItems = copyOf(other.configItems);
        this.auditTip = other.auditTip;
        this.auditSchema = other.auditSchema;
        this.permCode = other.permCode;
        this.topics = copyOf(other.topics);
        this.latestTopicDate = other.latestTopicDate;
    }

    /**
     * Two instances are equal only when all 31 fields match pairwise through the inherited
     * two-argument equals helper. Because the class is final, the instanceof test accepts only
     * QueryCommunityResp itself.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryCommunityResp)) {
            return false;
        }
        QueryCommunityResp o = (QueryCommunityResp) other;
        // The fields are compared in tag order and the chain stops at the first mismatch. A new
        // field has to be added here, in fillTagValue, in the copy constructor and in hashCode
        // together, or equal-looking messages will compare or hash differently.
        if (equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.hasJoined, o.hasJoined) && equals(this.baseInfo, o.baseInfo) && equals(this.feeds, o.feeds) && equals(this.lastFeedId, o.lastFeedId) && equals(this.memberNum, o.memberNum) && equals(this.nickName, o.nickName) && equals(this.adminList, o.adminList) && equals(this.admin, o.admin) && equals(this.showMember, o.showMember) && equals(this.showQuit, o.showQuit) && equals(this.menuDisplayType, o.menuDisplayType) && equals(this.hasMore, o.hasMore) && equals(this.stickFeeds, o.stickFeeds) && equals(this.appRows, o.appRows) && equals(this.redirectUrl, o.redirectUrl) && equals(this.subscribed, o.subscribed) && equals(this.showSettings, o.showSettings) && equals(this.subTitle, o.subTitle) && equals(this.canPublish, o.canPublish) && equals(this.refusePublishTip, o.refusePublishTip) && equals(this.noDisturb, o.noDisturb) && equals(this.extDict, o.extDict) && equals(this.communityMembers, o.communityMembers) && equals(this.configItems, o.configItems) && equals(this.auditTip, o.auditTip) && equals(this.auditSchema, o.auditSchema) && equals(this.permCode, o.permCode) && equals(this.topics, o.topics) && equals(this.latestTopicDate, o.latestTopicDate)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in tag order as h = h*37 + fieldHash, starting from the resultStatus hash.
     * A null string, number, boolean or baseInfo adds 0 and a null list adds 1, so an instance
     * with every field null still hashes to a nonzero value.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        // A nonzero cache is returned at once. A computed hash that happens to be 0 is never
        // treated as cached, so it is rebuilt on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // hashCode2 holds the topics contribution and starts at 1, the same value every other
        // absent list contributes.
        int hashCode2 = 1;
        // Absent scalar fields contribute 0, absent lists contribute 1
        int hashCode3 = (this.resultStatus != null ? this.resultStatus.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.hasJoined != null ? this.hasJoined.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.baseInfo != null ? this.baseInfo.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.feeds != null ? this.feeds.hashCode() : 1);
        hashCode3 = hashCode3 * 37 + (this.lastFeedId != null ? this.lastFeedId.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.memberNum != null ? this.memberNum.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.nickName != null ? this.nickName.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.adminList != null ? this.adminList.hashCode() : 1);
        hashCode3 = hashCode3 * 37 + (this.admin != null ? this.admin.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.showMember != null ? this.showMember.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.showQuit != null ? this.showQuit.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.menuDisplayType != null ? this.menuDisplayType.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.stickFeeds != null ? this.stickFeeds.hashCode() : 1);
        hashCode3 = hashCode3 * 37 + (this.appRows != null ? this.appRows.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.redirectUrl != null ? this.redirectUrl.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.subscribed != null ? this.subscribed.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.showSettings != null ? this.showSettings.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.canPublish != null ? this.canPublish.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.refusePublishTip != null ? this.refusePublishTip.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.noDisturb != null ? this.noDisturb.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.extDict != null ? this.extDict.hashCode() : 1);
        hashCode3 = hashCode3 * 37 + (this.communityMembers != null ? this.communityMembers.hashCode() : 1);
        hashCode3 = hashCode3 * 37 + (this.configItems != null ? this.configItems.hashCode() : 1);
        hashCode3 = hashCode3 * 37 + (this.auditTip != null ? this.auditTip.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.auditSchema != null ? this.auditSchema.hashCode() : 0);
        hashCode3 = hashCode3 * 37 + (this.permCode != null ? this.permCode.hashCode() : 0);
        // Multiplies the running total after permCode, then adds topics and folds in
        // latestTopicDate on the next step. The result matches the usual pattern: h = (h*37 +
        // topicsHash)*37 + latestTopicDateHash.
        hashCode3 = hashCode3 * 37;
        if (this.topics != null) {
            hashCode2 = this.topics.hashCode();
        }
        int hashCode4 = ((hashCode3 + hashCode2) * 37) + (this.latestTopicDate != null ? this.latestTopicDate.hashCode() : 0);
        // The value is stored before returning, so any later field change is not seen by hashCode.
        // Fields must therefore stay fixed after the first call.
        this.hashCode = hashCode4;
        return hashCode4;
    }

    /**
     * Decoder callback that stores obj in the field whose wire tag is i and returns this so calls
     * can chain. obj must already have the field's type, or the cast throws ClassCastException. A
     * tag outside 1 to 31 matches no case and leaves the message unchanged, and when the same tag
     * is set twice only the last value is kept.
     */
    public final QueryCommunityResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (String) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
            case 3:
                this.hasJoined = (Boolean) obj;
                break;
            case 4:
                this.baseInfo = (Community) obj;
                break;
            case 5:
                // A second call for tag 5 replaces the whole feeds list rather than adding to it;
                // the same holds for every list tag.
                this.feeds = immutableCopyOf((List) obj);
                break;
            case 6:
                this.lastFeedId = (String) obj;
                break;
            case 7:
                this.memberNum = (Integer) obj;
                break;
            case 8:
                this.nickName = (String) obj;
                break;
            case 9:
                this.adminList = immutableCopyOf((List) obj);
                break;
            case 10:
                this.admin = (Boolean) obj;
                break;
            case 11:
                this.showMember = (Boolean) obj;
                break;
            case 12:
                this.showQuit = (Boolean) obj;
                break;
            case 13:
                this.menuDisplayType = (Integer) obj;
                break;
            case 14:
                this.hasMore = (Boolean) obj;
                break;
            case 15:
                this.stickFeeds = immutableCopyOf((List) obj);
                break;
            case 16:
                this.appRows = (Integer) obj;
                break;
            case 17:
                this.redirectUrl = (String) obj;
                break;
            case 18:
                this.subscribed = (Boolean) obj;
                break;
            case 19:
                this.showSettings = (Boolean) obj;
                break;
            case 20:
                this.subTitle = (String) obj;
                break;
            case 21:
                this.canPublish = (Boolean) obj;
                break;
            case 22:
                this.refusePublishTip = (String) obj;
                break;
            case 23:
                this.noDisturb = (Boolean) obj;
                break;
            case 24:
                this.extDict = immutableCopyOf((List) obj);
                break;
            case 25:
                this.communityMembers = immutableCopyOf((List) obj);
                break;
            case 26:
                this.configItems = immutableCopyOf((List) obj);
                break;
            case 27:
                this.auditTip = (String) obj;
                break;
            case 28:
                this.auditSchema = (String) obj;
                break;
            case 29:
                this.permCode = (String) obj;
                break;
            case 30:
                this.topics = immutableCopyOf((List) obj);
                break;
            case 31:
                // Tag 31 is the only Long field, so passing an Integer here throws
                // ClassCastException instead of widening.
                this.latestTopicDate = (Long) obj;
                break;
        }
        return this;
    }
}
