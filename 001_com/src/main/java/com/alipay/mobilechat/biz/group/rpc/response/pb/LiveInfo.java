/*
 * Holds one live session's data as a Wire protobuf message of sixteen fields keyed by tags 1 to
 * 16. Most fields are strings, including the count and amount fields. createTime is an int64 Long
 * and liveTime is an int32 Integer. A message is built empty, copied field by field from another
 * LiveInfo, or filled one tag at a time through fillTagValue. equals and hashCode both walk the
 * fields in tag order, and hashCode caches its result in the field inherited from Message.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LiveInfo extends Message {

    /**
     * The code here never assigns these defaults, so a new LiveInfo, or one copied from a null
     * source, has every field null. The count and amount defaults are empty strings, not zero,
     * which matches their STRING wire type.
     */
    public static final String DEFAULT_LIVEID = "";
    public static final String DEFAULT_VODURL = "";
    public static final String DEFAULT_LIVEKEY = "";
    public static final String DEFAULT_LIVEMEMO = "";
    public static final String DEFAULT_WATCHERCOUNT = "";
    public static final String DEFAULT_PRAISECOUNT = "";
    public static final String DEFAULT_REWARDCOUNT = "";
    public static final String DEFAULT_TOTALREWARDAMOUNT = "";
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final String DEFAULT_THUMB = "";
    public static final String DEFAULT_USERNICK = "";
    public static final String DEFAULT_USERIMG = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_REPLYFILES = "";
    public static final Integer DEFAULT_LIVETIME = 0;
    public static final int TAG_LIVEID = 1;
    public static final int TAG_VODURL = 2;
    public static final int TAG_LIVEKEY = 3;
    public static final int TAG_LIVEMEMO = 4;
    public static final int TAG_WATCHERCOUNT = 5;
    public static final int TAG_PRAISECOUNT = 6;
    public static final int TAG_REWARDCOUNT = 7;
    public static final int TAG_TOTALREWARDAMOUNT = 8;
    public static final int TAG_CREATETIME = 9;
    public static final int TAG_THUMB = 10;
    public static final int TAG_USERNICK = 11;
    public static final int TAG_USERIMG = 12;
    public static final int TAG_LOGINID = 13;
    public static final int TAG_USERID = 14;
    public static final int TAG_REPLYFILES = 15;
    public static final int TAG_LIVETIME = 16;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String liveId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String vodUrl;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String liveKey;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String liveMemo;
    /**
     * The count and amount fields travel as strings, so any arithmetic needs a parse first, and
     * the empty-string default is a possible value.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String watcherCount;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String praiseCount;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String rewardCount;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String totalRewardAmount;
    /**
     * The field types are fixed: createTime is a 64-bit Long, liveTime is a 32-bit Integer, and
     * fillTagValue casts to exactly these boxed types.
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public Long createTime;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String thumb;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String userNick;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String userImg;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String loginId;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String userId;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String replyFiles;
    @ProtoField(tag = 16, type = Message.Datatype.INT32)
    public Integer liveTime;

    public LiveInfo() {
    }

    /**
     * No field here is a list or a nested message, so every field is a plain reference assignment,
     * with no copyOf step as in GroupVO. A null source leaves every field null.
     */
    public LiveInfo(final LiveInfo source) {
        super();
        if (source != null) {
            liveId = source.liveId;
            vodUrl = source.vodUrl;
            liveKey = source.liveKey;
            liveMemo = source.liveMemo;
            watcherCount = source.watcherCount;
            praiseCount = source.praiseCount;
            rewardCount = source.rewardCount;
            totalRewardAmount = source.totalRewardAmount;
            createTime = source.createTime;
            thumb = source.thumb;
            userNick = source.userNick;
            userImg = source.userImg;
            loginId = source.loginId;
            userId = source.userId;
            replyFiles = source.replyFiles;
            liveTime = source.liveTime;
        }
    }

    /**
     * Compares fields in tag order through Message's two-argument equals helper and returns false
     * at the first difference. The instanceof test also rejects null.
     */
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LiveInfo)) {
            return false;
        }
        final LiveInfo that = (LiveInfo) object;
        if (!equals(liveId, that.liveId) || !equals(vodUrl, that.vodUrl) ||
                !equals(liveKey, that.liveKey) || !equals(liveMemo, that.liveMemo) ||
                !equals(watcherCount, that.watcherCount) ||
                !equals(praiseCount, that.praiseCount) ||
                !equals(rewardCount, that.rewardCount) ||
                !equals(totalRewardAmount, that.totalRewardAmount) ||
                !equals(createTime, that.createTime) || !equals(thumb, that.thumb) ||
                !equals(userNick, that.userNick) || !equals(userImg, that.userImg) ||
                !equals(loginId, that.loginId) || !equals(userId, that.userId) ||
                !equals(replyFiles, that.replyFiles) || !equals(liveTime, that.liveTime)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field for the tag and returns this. Tags outside 1 to 16 are ignored, and a null
     * value clears the field. Boxed types do not convert, so an Integer given for TAG_CREATETIME
     * or a Long given for TAG_LIVETIME fails the cast with ClassCastException.
     */
    public final LiveInfo fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_LIVEID: {
                liveId = (String) value;
                break;
            }
            case TAG_VODURL: {
                vodUrl = (String) value;
                break;
            }
            case TAG_LIVEKEY: {
                liveKey = (String) value;
                break;
            }
            case TAG_LIVEMEMO: {
                liveMemo = (String) value;
                break;
            }
            case TAG_WATCHERCOUNT: {
                watcherCount = (String) value;
                break;
            }
            case TAG_PRAISECOUNT: {
                praiseCount = (String) value;
                break;
            }
            case TAG_REWARDCOUNT: {
                rewardCount = (String) value;
                break;
            }
            case TAG_TOTALREWARDAMOUNT: {
                totalRewardAmount = (String) value;
                break;
            }
            case TAG_CREATETIME: {
                createTime = (Long) value;
                break;
            }
            case TAG_THUMB: {
                thumb = (String) value;
                break;
            }
            case TAG_USERNICK: {
                userNick = (String) value;
                break;
            }
            case TAG_USERIMG: {
                userImg = (String) value;
                break;
            }
            case TAG_LOGINID: {
                loginId = (String) value;
                break;
            }
            case TAG_USERID: {
                userId = (String) value;
                break;
            }
            case TAG_REPLYFILES: {
                replyFiles = (String) value;
                break;
            }
            case TAG_LIVETIME: {
                liveTime = (Integer) value;
                break;
            }
        }
        return this;
    }

    public final int hashCode() {
        // Zero in the inherited cache means not yet computed. Once a value is stored, later field
        // writes do not change what this method returns.
        int result = hashCode;
        if (result == 0) {
            // Every null field adds 0, so a LiveInfo with all fields null hashes to 0. Because 0
            // also marks an empty cache, that hash is recomputed on every call. With only userId
            // set to "a" (hash 97), the two later steps give 97 * 37 * 37 = 132793.
            result = (liveId == null) ? 0 : liveId.hashCode();
            result = result * 37 + ((vodUrl == null) ? 0 : vodUrl.hashCode());
            result = result * 37 + ((liveKey == null) ? 0 : liveKey.hashCode());
            result = result * 37 + ((liveMemo == null) ? 0 : liveMemo.hashCode());
            result = result * 37 + ((watcherCount == null) ? 0 : watcherCount.hashCode());
            result = result * 37 + ((praiseCount == null) ? 0 : praiseCount.hashCode());
            result = result * 37 + ((rewardCount == null) ? 0 : rewardCount.hashCode());
            result = result * 37 + ((totalRewardAmount == null) ? 0 : totalRewardAmount.hashCode());
            result = result * 37 + ((createTime == null) ? 0 : createTime.hashCode());
            result = result * 37 + ((thumb == null) ? 0 : thumb.hashCode());
            result = result * 37 + ((userNick == null) ? 0 : userNick.hashCode());
            result = result * 37 + ((userImg == null) ? 0 : userImg.hashCode());
            result = result * 37 + ((loginId == null) ? 0 : loginId.hashCode());
            result = result * 37 + ((userId == null) ? 0 : userId.hashCode());
            result = result * 37 + ((replyFiles == null) ? 0 : replyFiles.hashCode());
            // liveTime is the last step, so its hash is added without a further multiply. With
            // liveTime 3 and every other field null, the result is 3.
            result = result * 37 + ((liveTime == null) ? 0 : liveTime.hashCode());
            hashCode = result;
        }
        return result;
    }
}
