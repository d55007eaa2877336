/*
 * Holds one reply record as a mutable Wire message with seventeen public fields, each tied to a
 * numbered tag. Callers set fields directly, one tag at a time through fillTagValue, or all at
 * once by copying another reply. equals compares every field, and hashCode folds all of them into
 * a base-37 polynomial that it caches in the inherited hashCode field. Nothing here clears that
 * cache, so fields should be complete before the first hashCode call.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class Reply extends Message {

    /**
     * Fallback values kept beside the fields; nothing in this class reads or assigns them, so a
     * field that is never set stays null rather than taking one of these.
     */
    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_FEEDID = "";

    public static final String DEFAULT_GENDER = "";

    public static final Long DEFAULT_GMTCREATE = 0L;

    public static final Long DEFAULT_GMTMODIFY = 0L;

    public static final String DEFAULT_LOGONID = "";

    public static final Long DEFAULT_LONGPRESSOPSET = 0L;

    public static final String DEFAULT_PARENTREPLYID = "";

    public static final String DEFAULT_PARENTREPLYLOGONID = "";

    public static final String DEFAULT_PARENTREPLYUSERAVATAR = "";

    public static final String DEFAULT_PARENTREPLYUSERID = "";

    public static final String DEFAULT_PARENTREPLYUSERNAME = "";

    public static final String DEFAULT_REPLYCLIENTID = "";

    public static final String DEFAULT_REPLYID = "";

    public static final String DEFAULT_USERAVATAR = "";

    public static final String DEFAULT_USERID = "";

    public static final String DEFAULT_USERNAME = "";

    /**
     * Tag numbers cover 1 to 17 with no repeats; fillTagValue switches on them, so renumbering one
     * changes which field a given tag writes.
     */
    public static final int TAG_CONTENT = 14;

    public static final int TAG_FEEDID = 8;

    public static final int TAG_GENDER = 7;

    public static final int TAG_GMTCREATE = 15;

    public static final int TAG_GMTMODIFY = 16;

    public static final int TAG_LOGONID = 4;

    public static final int TAG_LONGPRESSOPSET = 17;

    public static final int TAG_PARENTREPLYID = 9;

    public static final int TAG_PARENTREPLYLOGONID = 11;

    public static final int TAG_PARENTREPLYUSERAVATAR = 13;

    public static final int TAG_PARENTREPLYUSERID = 10;

    public static final int TAG_PARENTREPLYUSERNAME = 12;

    public static final int TAG_REPLYCLIENTID = 2;

    public static final int TAG_REPLYID = 1;

    public static final int TAG_USERAVATAR = 6;

    public static final int TAG_USERID = 3;

    public static final int TAG_USERNAME = 5;

    /**
     * Each field is null until it is assigned directly, copied by the copy constructor, or set by
     * fillTagValue.
     */
    public String content;

    public String feedId;

    public String gender;

    public Long gmtCreate;

    public Long gmtModify;

    public String logonId;

    public Long longPressOpSet;

    public String parentReplyId;

    public String parentReplyLogonId;

    public String parentReplyUserAvatar;

    public String parentReplyUserId;

    public String parentReplyUserName;

    public String replyClientId;

    public String replyId;

    public String userAvatar;

    public String userId;

    public String userName;

    /**
     * Leaves every field null and the cached hash at 0.
     */
    public Reply() {

    }

    /**
     * Copies all seventeen field references from another reply; they are immutable Strings and
     * Longs, so the copy shares no mutable state. A null argument yields the same all-null reply
     * as the no-argument constructor, and the new object starts with its own uncomputed hash.
     */
    public Reply(Reply message) {
        super();
        if (message != null) {
            this.replyId = message.replyId;
            this.replyClientId = message.replyClientId;
            this.userId = message.userId;
            this.logonId = message.logonId;
            this.userName = message.userName;
            this.userAvatar = message.userAvatar;
            this.gender = message.gender;
            this.feedId = message.feedId;
            this.parentReplyId = message.parentReplyId;
            this.parentReplyUserId = message.parentReplyUserId;
            this.parentReplyLogonId = message.parentReplyLogonId;
            this.parentReplyUserName = message.parentReplyUserName;
            this.parentReplyUserAvatar = message.parentReplyUserAvatar;
            this.content = message.content;
            this.gmtCreate = message.gmtCreate;
            this.gmtModify = message.gmtModify;
            this.longPressOpSet = message.longPressOpSet;
        }
    }

    /**
     * Two replies are equal when every field matches under the inherited two-argument equals
     * helper; the same reference returns true at once, and any non-Reply, null included, returns
     * false.
     */
    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            boolean sameType = other instanceof Reply;
            boolean result = false;
            if (sameType) {
                com.alipay.mcomment.rpc.model.Reply reply = (com.alipay.mcomment.rpc.model.Reply) other;
                // Stops at the first field that differs, starting with replyId.
                if (equals(this.replyId, reply.replyId) && equals(this.replyClientId, reply.replyClientId)
                        && equals(this.userId, reply.userId) && equals(this.logonId, reply.logonId)
                        && equals(this.userName, reply.userName) && equals(this.userAvatar, reply.userAvatar)
                        && equals(this.gender, reply.gender) && equals(this.feedId, reply.feedId)
                        && equals(this.parentReplyId, reply.parentReplyId)
                        && equals(this.parentReplyUserId, reply.parentReplyUserId)
                        && equals(this.parentReplyLogonId, reply.parentReplyLogonId)
                        && equals(this.parentReplyUserName, reply.parentReplyUserName)
                        && equals(this.parentReplyUserAvatar, reply.parentReplyUserAvatar)
                        && equals(this.content, reply.content) && equals(this.gmtCreate, reply.gmtCreate)
                        && equals(this.gmtModify, reply.gmtModify)
                        && equals(this.longPressOpSet, reply.longPressOpSet)) {
                    result = true;
                }
                return result;
            }
            return false;
        }
        return true;
    }

    /**
     * Sets the field whose tag matches and returns this so calls can be chained. The value is cast
     * to that field's type, so a Long for a String tag, or the reverse, throws ClassCastException,
     * and a null value clears the field. The cached hash is not reset by this assignment.
     */
    public final Reply fillTagValue(int tag, Object value) {
        switch (tag) {
        case TAG_REPLYID:
            this.replyId = (String) value;
        	break;
        case TAG_REPLYCLIENTID:
            this.replyClientId = (String) value;
        	break;
        case TAG_USERID:
            this.userId = (String) value;
        	break;
        case TAG_LOGONID:
            this.logonId = (String) value;
        	break;
        case TAG_USERNAME:
            this.userName = (String) value;
        	break;
        case TAG_USERAVATAR:
            this.userAvatar = (String) value;
        	break;
        case TAG_GENDER:
            this.gender = (String) value;
        	break;
        case TAG_FEEDID:
            this.feedId = (String) value;
        	break;
        case TAG_PARENTREPLYID:
            this.parentReplyId = (String) value;
        	break;
        case TAG_PARENTREPLYUSERID:
            this.parentReplyUserId = (String) value;
        	break;
        case TAG_PARENTREPLYLOGONID:
            this.parentReplyLogonId = (String) value;
        	break;
        case TAG_PARENTREPLYUSERNAME:
            this.parentReplyUserName = (String) value;
        	break;
        case TAG_PARENTREPLYUSERAVATAR:
            this.parentReplyUserAvatar = (String) value;
        	break;
        case TAG_CONTENT:
            this.content = (String) value;
        	break;
        case TAG_GMTCREATE:
            // Only the two gmt fields and longPressOpSet take a Long; every other tag expects a
            // String.
            this.gmtCreate = (Long) value;
        	break;
        case TAG_GMTMODIFY:
            this.gmtModify = (Long) value;
        	break;
        case TAG_LONGPRESSOPSET:
            this.longPressOpSet = (Long) value;
        	break;
        // An unknown tag, such as 0 or 18, changes nothing and still returns this.
        default:
        	break;
        }
        return this;
    }

    /**
     * Computes the hash once and stores it for later calls.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A stored 0 means not yet computed, so a reply whose fields all hash to 0, for example
        // all null, is recomputed on every call.
        if (result == 0) {
            Object value = this.replyId;
            int lastHash = 0;
            if (value != null) {
                result = this.replyId.hashCode();
            } else {
                result = 0;
            }
            // replyId becomes the highest-order term: it is multiplied by 37 here and by 37 again
            // at each of the fifteen steps below, sixteen times in all.
            result *= 37;
            value = this.replyClientId;
            // A null field contributes 0, the same as a field whose own hash is 0.
            int replyClientId = value != null ? value.hashCode() : 0;
            value = this.userId;
            int userId = value != null ? value.hashCode() : 0;
            value = this.logonId;
            int logonId = value != null ? value.hashCode() : 0;
            value = this.userName;
            int userName = value != null ? value.hashCode() : 0;
            value = this.userAvatar;
            int userAvatar = value != null ? value.hashCode() : 0;
            value = this.gender;
            int gender = value != null ? value.hashCode() : 0;
            value = this.feedId;
            int feedId = value != null ? value.hashCode() : 0;
            value = this.parentReplyId;
            int parentReplyId = value != null ? value.hashCode() : 0;
            value = this.parentReplyUserId;
            int parentReplyUserId = value != null ? value.hashCode() : 0;
            value = this.parentReplyLogonId;
            int parentReplyLogonId = value != null ? value.hashCode() : 0;
            value = this.parentReplyUserName;
            int parentReplyUserName = value != null ? value.hashCode() : 0;
            value = this.parentReplyUserAvatar;
            int parentReplyUserAvatar = value != null ? value.hashCode() : 0;
            value = this.content;
            int content = value != null ? value.hashCode() : 0;
            value = this.gmtCreate;
            int gmtCreate = value != null ? value.hashCode() : 0;
            value = this.gmtModify;
            int gmtModify = value != null ? value.hashCode() : 0;
            value = this.longPressOpSet;
            if (value != null) {
                lastHash = value.hashCode();
            }
            // Horner-style fold in tag order: each step multiplies the running value by 37 and
            // adds the next field's hash, wrapping silently on int overflow. Example: with only
            // gmtCreate = 1L set, the value is 0 up to the gmtCreate step, becomes 1 there, then
            // 37 after gmtModify and 1369 after longPressOpSet.
            result = (((((((((((((((replyClientId + result) * 37 + userId) * 37 + logonId) * 37 + userName) * 37 + userAvatar) * 37 + gender) * 37 + feedId) * 37 + parentReplyId) * 37 + parentReplyUserId) * 37 + parentReplyLogonId) * 37 + parentReplyUserName) * 37 + parentReplyUserAvatar) * 37 + content) * 37 + gmtCreate) * 37 + gmtModify) * 37 + lastHash;
            // Stores the result in the hash field inherited from Message; the next call returns it
            // without recomputing.
            this.hashCode = result;
        }
        return result;
    }

}
