/*
 * Holds interaction data for one piece of content: a content id, whether it is already liked, like
 * and comment counts, and two view-info strings. Wire decoding sets each field through
 * fillTagValue by tags 1 to 6, and the copy constructor duplicates another instance field by
 * field. equals and hashCode cover all six fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

/**
 * 点赞评论信息
 */
public final class MessageAction extends Message {

    public static final String DEFAULT_CONTENTID = "";
    public static final Boolean DEFAULT_ALREADYLIKED = false;
    public static final Long DEFAULT_LIKEDCOUNT = 0L;
    public static final Long DEFAULT_COMMENTCOUNT = 0L;
    public static final String DEFAULT_VIEWINFO = "";
    public static final String DEFAULT_NEWVIEWINFO = "";
    /**
     * Tag numbers map one to one onto the fields in declaration order, and fillTagValue switches
     * on them. Renumbering one changes which field a decoded value lands in.
     */
    public static final int TAG_CONTENTID = 1;
    public static final int TAG_ALREADYLIKED = 2;
    public static final int TAG_LIKEDCOUNT = 3;
    public static final int TAG_COMMENTCOUNT = 4;
    public static final int TAG_VIEWINFO = 5;
    public static final int TAG_NEWVIEWINFO = 6;

    public String contentId;

    /**
     * 是否点赞
     */
    public Boolean alreadyLiked;

    /**
     * 点赞用户数
     */
    public Long likedCount;

    /**
     * 评论用户数
     */
    public Long commentCount;

    public String viewInfo;

    public String newViewInfo;

    public MessageAction() {
    }

    /**
     * A null source yields a message with every field null. All six fields hold String, Boolean or
     * Long values, which are immutable, so assigning the references directly is enough.
     */
    public MessageAction(MessageAction builder) {
        super();
        if (builder != null) {
            this.contentId = builder.contentId;
            this.alreadyLiked = builder.alreadyLiked;
            this.likedCount = builder.likedCount;
            this.commentCount = builder.commentCount;
            this.viewInfo = builder.viewInfo;
            this.newViewInfo = builder.newViewInfo;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The || binds looser than the && chain, so anything that is not a MessageAction stops at
        // instanceof before any cast runs.
        return (other == this) || (other instanceof MessageAction)
                && equals(contentId, ((MessageAction) other).contentId)
                && equals(alreadyLiked, ((MessageAction) other).alreadyLiked)
                && equals(likedCount, ((MessageAction) other).likedCount)
                && equals(commentCount, ((MessageAction) other).commentCount)
                && equals(viewInfo, ((MessageAction) other).viewInfo)
                && equals(newViewInfo, ((MessageAction) other).newViewInfo);

    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // Fields fold in declaration order as code*37 plus the field's hash, with null
            // counting as 0. For example, with only alreadyLiked = true: 0, then 0*37+1231 = 1231,
            // then 45547, 1685239 and 62353843. The last step wraps past the int range to
            // -1987875105.
            code = (contentId != null ? contentId.hashCode() : 0);
            code = (code * 37 + (alreadyLiked != null ? alreadyLiked.hashCode() : 0));
            code = (code * 37 + (likedCount != null ? likedCount.hashCode() : 0));
            code = (code * 37 + (commentCount != null ? commentCount.hashCode() : 0));
            code = (code * 37 + (viewInfo != null ? viewInfo.hashCode() : 0));
            code = (code * 37 + (newViewInfo != null ? newViewInfo.hashCode() : 0));

            hashCode = code;
        }
        return code;
    }

    public final MessageAction fillTagValue(int tag, Object value) {

        // Unknown tags are ignored, and the same instance is returned so calls can be chained.
        switch (tag) {

            case TAG_CONTENTID:
                contentId = (String) value;
                break;


            case TAG_ALREADYLIKED:
                alreadyLiked = (Boolean) value;
                break;


            case TAG_LIKEDCOUNT:
                likedCount = (Long) value;
                break;


            case TAG_COMMENTCOUNT:
                commentCount = (Long) value;
                break;


            case TAG_VIEWINFO:
                viewInfo = (String) value;
                break;


            case TAG_NEWVIEWINFO:
                newViewInfo = (String) value;
                break;

        }
        return this;
    }
}
