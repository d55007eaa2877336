/*
 * A protobuf message, built on the Wire library's Message, that carries one feed entry as fourteen
 * public fields: string ids and names, a stick flag, a last-modified time and a recommend type.
 * Fields are set directly or one at a time by tag number through fillTagValue, which the TAG_
 * constants number 1 to 14. The copy constructor, equals and hashCode all walk the fields in that
 * same tag order. hashCode keeps its result in the cache field inherited from Message.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class Feed extends Message {
    /**
     * Each DEFAULT_ value is what an unset field stands for in protobuf terms. Nothing in this
     * class copies these defaults into the fields, so a new Feed holds null everywhere.
     */
    public static final String DEFAULT_CARDBIZTYPE = "";
    public static final String DEFAULT_CARDSCENECODE = "";
    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_COMMUNITYNAME = "";
    public static final String DEFAULT_EXT = "";
    public static final String DEFAULT_FEEDID = "";
    /**
     * Declared final with no initializer, so it must be assigned in the static block below, as
     * must DEFAULT_RECOMMENDTYPE.
     */
    public static final Long DEFAULT_LASTMODIFIEDTIME;
    public static final String DEFAULT_LOGINID = "";
    public static final Integer DEFAULT_RECOMMENDTYPE;
    public static final Boolean DEFAULT_STICKFEED = Boolean.valueOf(false);
    public static final String DEFAULT_TEMPDATA = "";
    public static final String DEFAULT_TEMPID = "";
    public static final String DEFAULT_USERID = "";
    /**
     * Protobuf field numbers, each used once across 1 to 14. fillTagValue repeats these numbers as
     * literal case labels, so renumbering a field means editing that switch as well.
     */
    public static final int TAG_CARDBIZTYPE = 11;
    public static final int TAG_CARDSCENECODE = 10;
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_COMMUNITYID = 6;
    public static final int TAG_COMMUNITYNAME = 7;
    public static final int TAG_EXT = 5;
    public static final int TAG_FEEDID = 1;
    public static final int TAG_LASTMODIFIEDTIME = 13;
    public static final int TAG_LOGINID = 4;
    public static final int TAG_RECOMMENDTYPE = 14;
    public static final int TAG_STICKFEED = 12;
    public static final int TAG_TEMPDATA = 9;
    public static final int TAG_TEMPID = 8;
    public static final int TAG_USERID = 3;
    /**
     * Public and mutable. Null means the field was never set.
     */
    public String cardBizType;
    public String cardSceneCode;
    public String clientId;
    public String communityId;
    public String communityName;
    public String ext;
    public String feedId;
    public Long lastModifiedTime;
    public String loginId;
    public Integer recommendType;
    public Boolean stickFeed;
    public String tempData;
    public String tempId;
    public String userId;

    static {
        // Both numeric defaults come out as zero: 0L for the time and 0 for the recommend type.
        Long zero = Long.valueOf(0);
        DEFAULT_LASTMODIFIEDTIME = zero;
        DEFAULT_RECOMMENDTYPE = Integer.valueOf(0);
    }

    public Feed() {
    }

    /**
     * Shallow copy: only references are copied, and every field type is String or a boxed
     * primitive. A null source leaves all fields null, the same as new Feed().
     */
    public Feed(Feed message) {
        super();
        if (message != null) {
            this.feedId = message.feedId;
            this.clientId = message.clientId;
            this.userId = message.userId;
            this.loginId = message.loginId;
            this.ext = message.ext;
            this.communityId = message.communityId;
            this.communityName = message.communityName;
            this.tempId = message.tempId;
            this.tempData = message.tempData;
            this.cardSceneCode = message.cardSceneCode;
            this.cardBizType = message.cardBizType;
            this.stickFeed = message.stickFeed;
            this.lastModifiedTime = message.lastModifiedTime;
            this.recommendType = message.recommendType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        // Identity shortcut. The instanceof test that follows also returns false for null.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Feed)) {
            return false;
        }
        Feed feed = (Feed) obj;
        // Compares all fourteen fields in tag order through Message's two-argument equals helper
        // and stops at the first mismatch. These are the same fields hashCode reads, so Feeds that
        // compare equal get the same hash.
        if (!equals(this.feedId, feed.feedId) || !equals(this.clientId, feed.clientId) || !equals(this.userId, feed.userId) || !equals(this.loginId, feed.loginId) || !equals(this.ext, feed.ext) || !equals(this.communityId, feed.communityId) || !equals(this.communityName, feed.communityName) || !equals(this.tempId, feed.tempId) || !equals(this.tempData, feed.tempData) || !equals(this.cardSceneCode, feed.cardSceneCode) || !equals(this.cardBizType, feed.cardBizType) || !equals(this.stickFeed, feed.stickFeed) || !equals(this.lastModifiedTime, feed.lastModifiedTime) || !equals(this.recommendType, feed.recommendType)) {
            result = false;
        }
        return result;
    }

    /**
     * Sets the one field whose tag number is given, casting obj to that field's type, and returns
     * this so calls can be chained. A value of the wrong type throws ClassCastException: for
     * example, an Integer passed for tag 13 fails because tag 13 expects a Long.
     */
    public final Feed fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.feedId = (String) obj;
                break;
            case 2:
                this.clientId = (String) obj;
                break;
            case 3:
                this.userId = (String) obj;
                break;
            case 4:
                this.loginId = (String) obj;
                break;
            case 5:
                this.ext = (String) obj;
                break;
            case 6:
                this.communityId = (String) obj;
                break;
            case 7:
                this.communityName = (String) obj;
                break;
            case 8:
                this.tempId = (String) obj;
                break;
            case 9:
                this.tempData = (String) obj;
                break;
            case 10:
                this.cardSceneCode = (String) obj;
                break;
            case 11:
                this.cardBizType = (String) obj;
                break;
            case 12:
                this.stickFeed = (Boolean) obj;
                break;
            case 13:
                this.lastModifiedTime = (Long) obj;
                break;
            case 14:
                this.recommendType = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        int nextFieldHash;
        // Reads the cache inherited from Message, where 0 means "not yet computed". A Feed whose
        // fields all hash to zero gets 0 and is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int lastFieldHash = 0;
            // Folds the fields in tag order as h = (h + fieldHash) * 37, with each null field
            // adding 0. Reordering these steps changes every hash value.
            int afterClientId = (((this.feedId != null ? this.feedId.hashCode() : 0) * 37) + (this.clientId != null ? this.clientId.hashCode() : 0)) * 37;
            if (this.userId != null) {
                fieldHash = this.userId.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterUserId = (afterClientId + fieldHash) * 37;
            if (this.loginId != null) {
                nextFieldHash = this.loginId.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterLoginId = (afterUserId + nextFieldHash) * 37;
            int afterExt = (afterLoginId + (this.ext != null ? this.ext.hashCode() : 0)) * 37;
            if (this.communityId != null) {
                fieldHash = this.communityId.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterCommunityId = (afterExt + fieldHash) * 37;
            if (this.communityName != null) {
                nextFieldHash = this.communityName.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterCommunityName = (afterCommunityId + nextFieldHash) * 37;
            if (this.tempId != null) {
                fieldHash = this.tempId.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterTempId = (afterCommunityName + fieldHash) * 37;
            if (this.tempData != null) {
                nextFieldHash = this.tempData.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterTempData = (afterTempId + nextFieldHash) * 37;
            if (this.cardSceneCode != null) {
                fieldHash = this.cardSceneCode.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterCardSceneCode = (afterTempData + fieldHash) * 37;
            if (this.cardBizType != null) {
                nextFieldHash = this.cardBizType.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterCardBizType = (afterCardSceneCode + nextFieldHash) * 37;
            // Example: a Feed with only stickFeed = false (Boolean hash 1237) gives 1237 * 37 =
            // 45769, then 45769 * 37 = 1693453. The null recommendType adds 0, so hashCode returns
            // 1693453.
            if (this.stickFeed != null) {
                fieldHash = this.stickFeed.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterStickFeed = (afterCardBizType + fieldHash) * 37;
            if (this.lastModifiedTime != null) {
                nextFieldHash = this.lastModifiedTime.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterLastModifiedTime = (afterStickFeed + nextFieldHash) * 37;
            if (this.recommendType != null) {
                lastFieldHash = this.recommendType.hashCode();
            }
            result = afterLastModifiedTime + lastFieldHash;
            // Caching is one-shot. Assigning a field after this point does not refresh the stored
            // hash, so set every field before the Feed is hashed or used as a map key.
            this.hashCode = result;
        }
        return result;
    }
}
