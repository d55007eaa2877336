/*
 * Represents a short comment entry as a Wire protobuf message: eight scalar fields for identity,
 * author, score, text and links, plus one repeated field of image URLs. Values are filled one tag
 * at a time through fillTagValue or copied from another instance by the copy constructor. equals
 * and hashCode both cover all nine fields, and the hash is held in the hashCode field inherited
 * from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommentBriefPB extends Message {

    /**
     * These defaults are not assigned by either constructor, so a fresh instance holds null in
     * every field, including imgUrls.
     */
    public static final String DEFAULT_COMMENTID = "";
    public static final String DEFAULT_PUBLISHTIME = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_USERHEADIMGURL = "";
    public static final Double DEFAULT_SCORE = 0.0;
    public static final String DEFAULT_CONTENT = "";
    public static final List<String> DEFAULT_IMGURLS = Collections.emptyList();
    public static final String DEFAULT_DETAILURL = "";
    public static final String DEFAULT_DATASOURCE = "";
    /**
     * 评论ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String commentId;
    /**
     * 发布时间
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String publishTime;
    /**
     * 用户名称
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String userName;
    /**
     * 用户头像URL
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String userHeadImgUrl;
    /**
    评分
     */
    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
    public Double score;
    /**
     * 评论内容
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String content;
    /**
     * 图片列表
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public List<String> imgUrls;
    /**
     * 评论的详情页
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String detailUrl;
    /**
     * 评论来源
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String dataSource;

    /**
     * The tag numbers run 1 to 9 in declaration order and must match the ProtoField annotations,
     * because fillTagValue routes values by these constants.
     */
    public static final int TAG_COMMENTID = 1;
    public static final int TAG_PUBLISHTIME = 2;
    public static final int TAG_USERNAME = 3;
    public static final int TAG_USERHEADIMGURL = 4;
    public static final int TAG_SCORE = 5;
    public static final int TAG_CONTENT = 6;
    public static final int TAG_IMGURLS = 7;
    public static final int TAG_DETAILURL = 8;
    public static final int TAG_DATASOURCE = 9;

    public CommentBriefPB() {
        super();
    }

    /**
     * Writes the field for the given tag and returns this for chaining. An unknown tag changes
     * nothing, and a value of the wrong type throws ClassCastException.
     */
    public final CommentBriefPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_COMMENTID:
                this.commentId = (String) value;
                break;
            case TAG_PUBLISHTIME:
                this.publishTime = (String) value;
                break;
            case TAG_USERNAME:
                this.userName = (String) value;
                break;
            case TAG_USERHEADIMGURL:
                this.userHeadImgUrl = (String) value;
                break;
            case TAG_SCORE:
                this.score = (Double) value;
                break;
            case TAG_CONTENT:
                this.content = (String) value;
                break;
            // imgUrls goes through the inherited immutableCopyOf helper, so the field does not
            // hold the list object the caller passed. The cast to List<String> is unchecked.
            case TAG_IMGURLS:
                this.imgUrls = immutableCopyOf(((List<String>) value));
                break;
            case TAG_DETAILURL:
                this.detailUrl = (String) value;
                break;
            case TAG_DATASOURCE:
                this.dataSource = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * A null source yields an instance with every field null. Otherwise scalar fields are assigned
     * directly.
     */
    public CommentBriefPB(CommentBriefPB builder) {
        super();
        if (builder != null) {
            this.commentId = builder.commentId;
            this.publishTime = builder.publishTime;
            this.userName = builder.userName;
            this.userHeadImgUrl = builder.userHeadImgUrl;
            this.score = builder.score;
            this.content = builder.content;
            // Only the list field goes through the inherited copyOf helper; every other field is
            // assigned directly.
            this.imgUrls = copyOf(builder.imgUrls);
            this.detailUrl = builder.detailUrl;
            this.dataSource = builder.dataSource;
        }
    }

    /**
     * Equality needs all nine fields to match, with imgUrls compared as a whole list.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CommentBriefPB)) {
            return false;
        } else {
            CommentBriefPB other = (CommentBriefPB) obj;
            return equals(commentId, other.commentId) && equals(publishTime, other.publishTime)
                    && equals(userName, other.userName) && equals(userHeadImgUrl, other.userHeadImgUrl)
                    && equals(score, other.score) && equals(content, other.content)
                    && equals(imgUrls, other.imgUrls) && equals(detailUrl, other.detailUrl)
                    && equals(dataSource, other.dataSource);
        }
    }

    /**
     * Combines fields in declaration order with multiplier 37, and a null scalar adds 0. The
     * result is cached in the inherited hashCode field unless it is 0, and changes made to fields
     * after a nonzero hash are not picked up.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = commentId != null ? commentId.hashCode() : 0;
            result = result * 37 + (publishTime != null ? publishTime.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (userHeadImgUrl != null ? userHeadImgUrl.hashCode() : 0);
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            // A null imgUrls adds 1, the same as the List hash of an empty list. So null and empty
            // image lists give equal hashes but unequal equals results.
            result = result * 37 + (imgUrls != null ? imgUrls.hashCode() : 1);
            result = result * 37 + (detailUrl != null ? detailUrl.hashCode() : 0);
            result = result * 37 + (dataSource != null ? dataSource.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
