/*
 * Base message entry shared by the message types in this package. It carries the id, type,
 * summary, time string, display parameters, like and comment counts, and share, feedback, read and
 * delete flags. Fields are public and also have bean accessors. Ordering sorts entries newest
 * first by parsing the time string as a long, and puts entries with no time last.
 */
package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * Comparable is implemented raw, so sorting goes through compareTo(Object), which casts its
 * argument; comparing against any other type throws ClassCastException.
 */
public class BaseMsgEntry extends ToString implements Serializable, Comparable {
    public String msgId;
    public String msgType;
    public String agreementId;
    public String showType = null;
    public String thirdAccountId;
    public String summary;
    /**
     * Must hold a numeric string whenever it is set, because compareTo parses it with
     * Long.parseLong; any other text makes sorting throw NumberFormatException.
     */
    public String time;
    public ShowParam showParam = null;
    public long commentCount;

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long likedCount;
    /**
     * Both enable flags default to "Y" unless a caller overrides them.
     */
    public String shareEnable = "Y";
    public String feedbackEnable = "Y";
    public String clientTemplateId;

    public String getFeedbackEnable() {
        return feedbackEnable;
    }

    public void setFeedbackEnable(String feedbackEnable) {
        this.feedbackEnable = feedbackEnable;
    }

    public String getShareEnable() {
        return shareEnable;
    }

    public void setShareEnable(String shareEnable) {
        this.shareEnable = shareEnable;
    }

    public String getClientTemplateId() {
        return clientTemplateId;
    }

    public void setClientTemplateId(String clientTemplateId) {
        this.clientTemplateId = clientTemplateId;
    }

    public boolean isClieckedDelete() {
        return clieckedDelete;
    }

    public void setClieckedDelete(boolean clieckedDelete) {
        this.clieckedDelete = clieckedDelete;
    }

    /**
     * These four flags are independent and all start false; nothing here derives one flag from
     * another.
     */
    public boolean liked = false;
    public boolean comment = false;
    public boolean alreadyLiked = false;
    public boolean alreadyComment = false;

    public boolean isAlreadyLiked() {
        return alreadyLiked;
    }

    public void setAlreadyLiked(boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public boolean isAlreadyComment() {
        return alreadyComment;
    }

    public void setAlreadyComment(boolean alreadyComment) {
        this.alreadyComment = alreadyComment;
    }

    public boolean readed; // true/false 已读/未读
    public boolean couldDelete; // true/false 可删除/不可删
    public boolean clieckedDelete; // true/false 已选择删除/未选择删除

    public boolean isCouldDelete() {
        return couldDelete;
    }

    public void setCouldDelete(boolean couldDelete) {
        this.couldDelete = couldDelete;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ShowParam getShowParam() {
        return showParam;
    }

    public void setShowParam(ShowParam showParam) {
        this.showParam = showParam;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public void setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
    }

    public long getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(long likedCount) {
        this.likedCount = likedCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    // 按时间倒序排列，时间为空的排在后面
    public int compareTo(BaseMsgEntry o) {
        long val1;
        long val2;
        // When both times are null, this branch is skipped and 0 is returned, so the two entries
        // count as equal.
        if (this.getTime() != null || o.getTime() != null) {
            // When exactly one time is null, that entry sorts after the other one.
            if (this.getTime() == null) {
                return 1;
            } else if (o.getTime() == null) {
                return -1;
            } else {
                val1 = Long.parseLong(this.getTime());
                val2 = Long.parseLong(o.getTime());
                // The result is negated to get descending order: "200" against "100" gives type 1
                // and returns -1, so the newer entry comes first. Equal values return 0, and a
                // smaller value keeps -1 and returns 1.
                int type = -1;
                if (val1 >= val2) {
                    type = 1;
                    if (val1 == val2) {
                        type = 0;
                    }
                }
                return -type;
            }
        }
        return 0;
    }

    /**
     * Bridge for the raw Comparable interface, which delegates to the typed comparison.
     */
    public int compareTo(Object o) {
        return compareTo((BaseMsgEntry) o);
    }

}
