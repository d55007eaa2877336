/*
 * Mutable bean describing one reply: its text, creation time as a string, ids, type, the replying
 * user's id, logo and name, and the target reply and user. Every field has a plain getter and
 * setter, and nothing is checked or derived, so callers must handle null in any field.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

import java.util.Map;

public class ReplyInfo {
    private String content;
    /**
     * Raw untyped Map; the setter stores the caller's reference and the getter hands back that
     * same reference, so a change on either side shows through.
     */
    private Map extend;
    /**
     * The time is kept as text, and this class never parses or formats it.
     */
    private String gmtCreateString;
    private String replyId;
    /**
     * Free-form string; this class does not restrict it to any set of values.
     */
    private String replyType;
    private String replyUserId;
    private String replyUserLogo;
    private String replyUserName;
    /**
     * The three to* fields are set on their own and are not tied to the reply* fields here.
     */
    private String toReplyId;
    private String toUserId;
    private String toUserName;


    public String getContent() {
        return content;
    }

    public Map getExtend() {
        return extend;
    }

    public String getGmtCreateString() {
        return gmtCreateString;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyType() {
        return replyType;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserLogo() {
        return replyUserLogo;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getToReplyId() {
        return toReplyId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtend(Map extend) {
        this.extend = extend;
    }

    public void setGmtCreateString(String gmtCreateString) {
        this.gmtCreateString = gmtCreateString;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserLogo(String replyUserLogo) {
        this.replyUserLogo = replyUserLogo;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setToReplyId(String toReplyId) {
        this.toReplyId = toReplyId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
