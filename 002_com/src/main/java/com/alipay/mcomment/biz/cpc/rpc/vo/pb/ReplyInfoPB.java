/*
 * Carries one reply record as a Wire protobuf message with nine nullable public fields, two of
 * them nested CPCUserInfoPB users. Fields can be set one at a time through fillTagValue, which
 * uses the same numbers as the TAG_ constants, or a whole record can be copied with the copy
 * constructor. equals and hashCode both walk all nine fields in the same order, so they agree on
 * when two replies count as equal.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

/**
 * <pre>
 * 回复信息
 * </pre>
 */
public final class ReplyInfoPB extends Message {

    /**
     * 回复在mcomment的唯一ID
     */
    public String replyId;

    /**
     * 客户端回复ID
     */
    public String replyClientId;

    /**
     * 用户信息
     */
    public CPCUserInfoPB userInfo;

    /**
     * 所属信息流ID
     */
    public String newsFeedId;

    /**
     * 父评论ID
     */
    public String parentReplyId;

    /**
     * 父评论用户信息
     */
    public CPCUserInfoPB parentReplyUserInfo;

    /**
     * 评论内容
     */
    public String content;

    /**
     * 创建时间
     */
    public Long gmtCreate;

    /**
     * 修改时间
     */
    public Long gmtModify;

    /**
     * Field numbers 1 to 9. fillTagValue repeats them as literal case labels, so a change here
     * needs the matching case changed too.
     */
    public static final int TAG_REPLYID = 1;
    public static final int TAG_REPLYCLIENTID = 2;
    public static final int TAG_USERINFO = 3;
    public static final int TAG_NEWSFEEDID = 4;
    public static final int TAG_PARENTREPLYID = 5;
    public static final int TAG_PARENTREPLYUSERINFO = 6;
    public static final int TAG_CONTENT = 7;
    public static final int TAG_GMTCREATE = 8;
    public static final int TAG_GMTMODIFY = 9;

    public ReplyInfoPB() {
    }

    /**
     * Shallow copy: both CPCUserInfoPB references are shared with builder, not duplicated. A null
     * builder leaves every field null.
     */
    public ReplyInfoPB(ReplyInfoPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.replyId = builder.replyId;
        this.replyClientId = builder.replyClientId;
        this.userInfo = builder.userInfo;
        this.newsFeedId = builder.newsFeedId;
        this.parentReplyId = builder.parentReplyId;
        this.parentReplyUserInfo = builder.parentReplyUserInfo;
        this.content = builder.content;
        this.gmtCreate = builder.gmtCreate;
        this.gmtModify = builder.gmtModify;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReplyInfoPB)) {
            return false;
        }
        ReplyInfoPB other = (ReplyInfoPB) obj;
        return equals(replyId, other.replyId)
                && equals(replyClientId, other.replyClientId)
                && equals(userInfo, other.userInfo)
                && equals(newsFeedId, other.newsFeedId)
                && equals(parentReplyId, other.parentReplyId)
                && equals(parentReplyUserInfo, other.parentReplyUserInfo)
                && equals(content, other.content)
                && equals(gmtCreate, other.gmtCreate)
                && equals(gmtModify, other.gmtModify);
    }

    @Override
    public final int hashCode() {
        // Reuses the hash cached in the hashCode field inherited from Message. A result of 0, as
        // when all fields are null, is never treated as cached, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Null fields add 0, and each later field multiplies the running result by 37.
            // Example: if only content is set to "a" (hash 97), the result is 97, then 97*37 =
            // 3589 after gmtCreate and 3589*37 = 132793 after gmtModify.
            result = replyId != null ? replyId.hashCode() : 0;
            result = result * 37 + (replyClientId != null ? replyClientId.hashCode() : 0);
            result = result * 37 + (userInfo != null ? userInfo.hashCode() : 0);
            result = result * 37 + (newsFeedId != null ? newsFeedId.hashCode() : 0);
            result = result * 37 + (parentReplyId != null ? parentReplyId.hashCode() : 0);
            result = result * 37 + (parentReplyUserInfo != null ? parentReplyUserInfo.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (gmtCreate != null ? gmtCreate.hashCode() : 0);
            result = result * 37 + (gmtModify != null ? gmtModify.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field numbered tag and returns this so calls can be chained; any other tag is
     * ignored. value is cast to the field's type, so a value of the wrong type throws
     * ClassCastException, and null clears the field.
     */
    public final ReplyInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.replyId = (String) value;
                break;
            case 2:
                this.replyClientId = (String) value;
                break;
            case 3:
                this.userInfo = (CPCUserInfoPB) value;
                break;
            case 4:
                this.newsFeedId = (String) value;
                break;
            case 5:
                this.parentReplyId = (String) value;
                break;
            case 6:
                this.parentReplyUserInfo = (CPCUserInfoPB) value;
                break;
            case 7:
                this.content = (String) value;
                break;
            case 8:
                this.gmtCreate = (Long) value;
                break;
            case 9:
                this.gmtModify = (Long) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Defaults exist only for the string and Long fields. The constructors do not apply them, so
     * unset fields stay null.
     */
    public final static String DEFAULT_REPLYID = "";
    public final static String DEFAULT_REPLYCLIENTID = "";
    public final static String DEFAULT_NEWSFEEDID = "";
    public final static String DEFAULT_PARENTREPLYID = "";
    public final static String DEFAULT_CONTENT = "";
    public final static Long DEFAULT_GMTCREATE = 0L;
    public final static Long DEFAULT_GMTMODIFY = 0L;
}
