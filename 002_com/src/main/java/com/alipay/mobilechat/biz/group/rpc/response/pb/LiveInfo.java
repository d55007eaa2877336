/*
 * Holds one live entry as sixteen scalar fields, each bound to a numeric tag from 1 to 16: mostly
 * strings, with createTime a Long and liveTime an Integer. fillTagValue fills one field per tag,
 * and the copy constructor copies all of them at once. equals and hashCode compare and mix the
 * fields in tag order. hashCode caches its result in the hashCode field inherited from Message, so
 * changing a field after the first hashCode call leaves a stale value.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class LiveInfo extends Message {
    /**
     * Defaults are written inline with autoboxing, so no static block is needed. Nothing in this
     * class copies them into the fields, so a new instance starts with every field null.
     */
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final String DEFAULT_LIVEID = "";
    public static final String DEFAULT_LIVEKEY = "";
    public static final String DEFAULT_LIVEMEMO = "";
    public static final Integer DEFAULT_LIVETIME = 0;
    public static final String DEFAULT_LOGINID = "";
    /**
     * Counts and amounts such as praiseCount, rewardCount, watcherCount and totalRewardAmount are
     * typed String, so equals and hashCode work on their text: "10" and "010" differ.
     */
    public static final String DEFAULT_PRAISECOUNT = "";
    public static final String DEFAULT_REPLYFILES = "";
    public static final String DEFAULT_REWARDCOUNT = "";
    public static final String DEFAULT_THUMB = "";
    public static final String DEFAULT_TOTALREWARDAMOUNT = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERIMG = "";
    public static final String DEFAULT_USERNICK = "";
    public static final String DEFAULT_VODURL = "";
    public static final String DEFAULT_WATCHERCOUNT = "";
    /**
     * fillTagValue switches on the literal numbers, not on these constants, so renumbering a tag
     * means editing both places.
     */
    public static final int TAG_CREATETIME = 9;
    public static final int TAG_LIVEID = 1;
    public static final int TAG_LIVEKEY = 3;
    public static final int TAG_LIVEMEMO = 4;
    public static final int TAG_LIVETIME = 16;
    public static final int TAG_LOGINID = 13;
    public static final int TAG_PRAISECOUNT = 6;
    public static final int TAG_REPLYFILES = 15;
    public static final int TAG_REWARDCOUNT = 7;
    public static final int TAG_THUMB = 10;
    public static final int TAG_TOTALREWARDAMOUNT = 8;
    public static final int TAG_USERID = 14;
    public static final int TAG_USERIMG = 12;
    public static final int TAG_USERNICK = 11;
    public static final int TAG_VODURL = 2;
    public static final int TAG_WATCHERCOUNT = 5;
    /**
     * Every field is a String, Long or Integer, all immutable types, so copies that share these
     * references cannot see later changes made through another instance.
     */
    public Long createTime;
    public String liveId;
    public String liveKey;
    public String liveMemo;
    public Integer liveTime;
    public String loginId;
    public String praiseCount;
    public String replyFiles;
    public String rewardCount;
    public String thumb;
    public String totalRewardAmount;
    public String userId;
    public String userImg;
    public String userNick;
    public String vodUrl;
    public String watcherCount;

    public LiveInfo() {
    }

    /**
     * Copies each of the sixteen fields by reference; with a null argument the new instance keeps
     * every field null.
     */
    public LiveInfo(LiveInfo liveInfo) {
        super();
        if (liveInfo != null) {
            this.liveId = liveInfo.liveId;
            this.vodUrl = liveInfo.vodUrl;
            this.liveKey = liveInfo.liveKey;
            this.liveMemo = liveInfo.liveMemo;
            this.watcherCount = liveInfo.watcherCount;
            this.praiseCount = liveInfo.praiseCount;
            this.rewardCount = liveInfo.rewardCount;
            this.totalRewardAmount = liveInfo.totalRewardAmount;
            this.createTime = liveInfo.createTime;
            this.thumb = liveInfo.thumb;
            this.userNick = liveInfo.userNick;
            this.userImg = liveInfo.userImg;
            this.loginId = liveInfo.loginId;
            this.userId = liveInfo.userId;
            this.replyFiles = liveInfo.replyFiles;
            this.liveTime = liveInfo.liveTime;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Starts true so an object compared with itself returns without reading fields; instanceof
        // rejects null and every other type.
        boolean result = true;
        if (other != this) {
            if (!(other instanceof LiveInfo)) {
                result = false;
            } else {
                LiveInfo o = (LiveInfo) other;
                // Compared in tag order 1 to 16 through the two-argument equals helper of Message,
                // stopping at the first field that differs.
                result = equals(this.liveId, o.liveId) && equals(this.vodUrl, o.vodUrl) && equals(this.liveKey, o.liveKey) && equals(this.liveMemo, o.liveMemo) && equals(this.watcherCount, o.watcherCount) && equals(this.praiseCount, o.praiseCount) && equals(this.rewardCount, o.rewardCount) && equals(this.totalRewardAmount, o.totalRewardAmount) && equals(this.createTime, o.createTime) && equals(this.thumb, o.thumb) && equals(this.userNick, o.userNick) && equals(this.userImg, o.userImg) && equals(this.loginId, o.loginId) && equals(this.userId, o.userId) && equals(this.replyFiles, o.replyFiles) && equals(this.liveTime, o.liveTime);
            }
        }
        return result;
    }

    /**
     * Writes value into the field with the given tag and returns this for chaining; unknown tags
     * change nothing. A value of the wrong type throws ClassCastException, for example an Integer
     * passed for tag 9, because createTime is a Long.
     */
    public final LiveInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.liveId = (String) value;
                break;
            case 2:
                this.vodUrl = (String) value;
                break;
            case 3:
                this.liveKey = (String) value;
                break;
            case 4:
                this.liveMemo = (String) value;
                break;
            case 5:
                this.watcherCount = (String) value;
                break;
            case 6:
                this.praiseCount = (String) value;
                break;
            case 7:
                this.rewardCount = (String) value;
                break;
            case 8:
                this.totalRewardAmount = (String) value;
                break;
            case 9:
                this.createTime = (Long) value;
                break;
            case 10:
                this.thumb = (String) value;
                break;
            case 11:
                this.userNick = (String) value;
                break;
            case 12:
                this.userImg = (String) value;
                break;
            case 13:
                this.loginId = (String) value;
                break;
            case 14:
                this.userId = (String) value;
                break;
            case 15:
                this.replyFiles = (String) value;
                break;
            case 16:
                this.liveTime = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int liveIdHash;
        int vodUrlHash;
        int liveKeyHash;
        int liveMemoHash;
        int watcherCountHash;
        int praiseCountHash;
        int rewardCountHash;
        int totalRewardAmountHash;
        int createTimeHash;
        int thumbHash;
        int userNickHash;
        int userImgHash;
        int loginIdHash;
        int userIdHash;
        int replyFilesHash;
        // liveTimeHash starts at 0 and is overwritten only when liveTime is non-null, which is why
        // the last field has no else branch.
        int liveTimeHash = 0;
        int result = this.hashCode;
        // 0 marks the cache as empty. With every field null each step yields 0 and the final
        // result is 0, so an empty LiveInfo stores 0 and recomputes its hash on every call.
        if (result == 0) {
            if (this.liveId != null) {
                liveIdHash = this.liveId.hashCode();
            } else {
                liveIdHash = 0;
            }
            // result is 0 inside this branch, so the first step is just liveIdHash * 37; each
            // later step adds a field hash and then multiplies by 37.
            int afterLiveId = result + (liveIdHash * 37);
            if (this.vodUrl != null) {
                vodUrlHash = this.vodUrl.hashCode();
            } else {
                vodUrlHash = 0;
            }
            int afterVodUrl = (afterLiveId + vodUrlHash) * 37;
            if (this.liveKey != null) {
                liveKeyHash = this.liveKey.hashCode();
            } else {
                liveKeyHash = 0;
            }
            int afterLiveKey = (afterVodUrl + liveKeyHash) * 37;
            if (this.liveMemo != null) {
                liveMemoHash = this.liveMemo.hashCode();
            } else {
                liveMemoHash = 0;
            }
            int afterLiveMemo = (afterLiveKey + liveMemoHash) * 37;
            if (this.watcherCount != null) {
                watcherCountHash = this.watcherCount.hashCode();
            } else {
                watcherCountHash = 0;
            }
            int afterWatcherCount = (afterLiveMemo + watcherCountHash) * 37;
            if (this.praiseCount != null) {
                praiseCountHash = this.praiseCount.hashCode();
            } else {
                praiseCountHash = 0;
            }
            int afterPraiseCount = (afterWatcherCount + praiseCountHash) * 37;
            if (this.rewardCount != null) {
                rewardCountHash = this.rewardCount.hashCode();
            } else {
                rewardCountHash = 0;
            }
            int afterRewardCount = (afterPraiseCount + rewardCountHash) * 37;
            if (this.totalRewardAmount != null) {
                totalRewardAmountHash = this.totalRewardAmount.hashCode();
            } else {
                totalRewardAmountHash = 0;
            }
            int afterTotalRewardAmount = (afterRewardCount + totalRewardAmountHash) * 37;
            if (this.createTime != null) {
                // Long.hashCode folds the high and low 32 bits of createTime together, so two
                // times that differ only in the high bits can still collide.
                createTimeHash = this.createTime.hashCode();
            } else {
                createTimeHash = 0;
            }
            int afterCreateTime = (afterTotalRewardAmount + createTimeHash) * 37;
            if (this.thumb != null) {
                thumbHash = this.thumb.hashCode();
            } else {
                thumbHash = 0;
            }
            int afterThumb = (afterCreateTime + thumbHash) * 37;
            if (this.userNick != null) {
                userNickHash = this.userNick.hashCode();
            } else {
                userNickHash = 0;
            }
            int afterUserNick = (afterThumb + userNickHash) * 37;
            if (this.userImg != null) {
                userImgHash = this.userImg.hashCode();
            } else {
                userImgHash = 0;
            }
            int afterUserImg = (afterUserNick + userImgHash) * 37;
            if (this.loginId != null) {
                loginIdHash = this.loginId.hashCode();
            } else {
                loginIdHash = 0;
            }
            int afterLoginId = (afterUserImg + loginIdHash) * 37;
            if (this.userId != null) {
                userIdHash = this.userId.hashCode();
            } else {
                userIdHash = 0;
            }
            int afterUserId = (afterLoginId + userIdHash) * 37;
            if (this.replyFiles != null) {
                replyFilesHash = this.replyFiles.hashCode();
            } else {
                replyFilesHash = 0;
            }
            int afterReplyFiles = (afterUserId + replyFilesHash) * 37;
            if (this.liveTime != null) {
                liveTimeHash = this.liveTime.hashCode();
            }
            // liveTime is added without a final multiply, so it weighs 1 while liveId weighs 37 to
            // the fifteenth power.
            result = afterReplyFiles + liveTimeHash;
            this.hashCode = result;
        }
        return result;
    }
}
