/*
 * A Wire protobuf message for one praise: who gave it (user id, logon id, name, avatar, gender),
 * which feed it belongs to, its client and server ids, and a creation time. Fields are set
 * directly or by tag 1 to 9 through fillTagValue. The copy constructor, equals and hashCode all
 * follow tag order, which starts at userId, rather than the alphabetical order of the
 * declarations. hashCode keeps its result in the cache field inherited from Message.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class Praise extends Message {
    /**
     * Defaults that an unset field stands for in protobuf terms. The fields start null and this
     * class never applies these values.
     */
    public static final Long DEFAULT_CREATETIME = Long.valueOf(0);
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_GENDER = "";
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_PRAISECLIENTID = "";
    public static final String DEFAULT_PRAISEID = "";
    public static final String DEFAULT_USERAVATAR = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERNAME = "";
    /**
     * Field numbers 1 to 9, each used once. They match the literal case labels in fillTagValue, so
     * both must change together.
     */
    public static final int TAG_CREATETIME = 9;
    public static final int TAG_FEEDID = 6;
    public static final int TAG_GENDER = 5;
    public static final int TAG_LOGONID = 2;
    public static final int TAG_PRAISECLIENTID = 7;
    public static final int TAG_PRAISEID = 8;
    public static final int TAG_USERAVATAR = 4;
    public static final int TAG_USERID = 1;
    public static final int TAG_USERNAME = 3;
    public Long createTime;
    public String feedId;
    public String gender;
    public String logonId;
    public String praiseClientId;
    public String praiseId;
    public String userAvatar;
    public String userId;
    public String userName;

    public Praise() {
    }

    /**
     * Shallow copy of the nine references, all of which are String or Long. A null source leaves
     * every field null.
     */
    public Praise(Praise message) {
        super();
        if (message != null) {
            this.userId = message.userId;
            this.logonId = message.logonId;
            this.userName = message.userName;
            this.userAvatar = message.userAvatar;
            this.gender = message.gender;
            this.feedId = message.feedId;
            this.praiseClientId = message.praiseClientId;
            this.praiseId = message.praiseId;
            this.createTime = message.createTime;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Praise)) {
            return false;
        }
        Praise praise = (Praise) obj;
        // Compares all nine fields in tag order via Message's two-argument equals helper and stops
        // at the first mismatch. These are the same fields hashCode reads, so equal Praises get
        // the same hash.
        if (!equals(this.userId, praise.userId) || !equals(this.logonId, praise.logonId) || !equals(this.userName, praise.userName) || !equals(this.userAvatar, praise.userAvatar) || !equals(this.gender, praise.gender) || !equals(this.feedId, praise.feedId) || !equals(this.praiseClientId, praise.praiseClientId) || !equals(this.praiseId, praise.praiseId) || !equals(this.createTime, praise.createTime)) {
            result = false;
        }
        return result;
    }

    /**
     * Assigns the field named by the tag and returns this for chaining. Only tag 9 takes a Long;
     * the other tags cast to String. A mismatched type, such as an Integer for tag 9, throws
     * ClassCastException. Unknown tags are ignored.
     */
    public final Praise fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.logonId = (String) obj;
                break;
            case 3:
                this.userName = (String) obj;
                break;
            case 4:
                this.userAvatar = (String) obj;
                break;
            case 5:
                this.gender = (String) obj;
                break;
            case 6:
                this.feedId = (String) obj;
                break;
            case 7:
                this.praiseClientId = (String) obj;
                break;
            case 8:
                this.praiseId = (String) obj;
                break;
            case 9:
                this.createTime = (Long) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        int nextFieldHash;
        // The inherited cache holds 0 until the hash is first computed.
        int result = this.hashCode;
        if (result == 0) {
            int lastFieldHash = 0;
            if (this.userId != null) {
                fieldHash = this.userId.hashCode();
            } else {
                fieldHash = 0;
            }
            // userId comes first in the fold, so its hash ends up multiplied by 37 nine times in
            // all. int overflow wraps silently, which Java defines and is harmless for hashing.
            int afterUserId = fieldHash * 37;
            if (this.logonId != null) {
                nextFieldHash = this.logonId.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterLogonId = (afterUserId + nextFieldHash) * 37;
            if (this.userName != null) {
                fieldHash = this.userName.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterUserName = (afterLogonId + fieldHash) * 37;
            if (this.userAvatar != null) {
                nextFieldHash = this.userAvatar.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterUserAvatar = (afterUserName + nextFieldHash) * 37;
            if (this.gender != null) {
                fieldHash = this.gender.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterGender = (afterUserAvatar + fieldHash) * 37;
            if (this.feedId != null) {
                nextFieldHash = this.feedId.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterFeedId = (afterGender + nextFieldHash) * 37;
            if (this.praiseClientId != null) {
                fieldHash = this.praiseClientId.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterPraiseClientId = (afterFeedId + fieldHash) * 37;
            if (this.praiseId != null) {
                nextFieldHash = this.praiseId.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterPraiseId = (afterPraiseClientId + nextFieldHash) * 37;
            // Example: a Praise with only createTime = 0L hashes to 0, since Long 0 hashes to 0.
            // With createTime = 5L the result is 5. A 0 result is never treated as cached, so it
            // is recomputed on every call.
            if (this.createTime != null) {
                lastFieldHash = this.createTime.hashCode();
            }
            result = afterPraiseId + lastFieldHash;
            // Stored once and not refreshed if fields are assigned later. Set every field before
            // the Praise is hashed.
            this.hashCode = result;
        }
        return result;
    }
}
