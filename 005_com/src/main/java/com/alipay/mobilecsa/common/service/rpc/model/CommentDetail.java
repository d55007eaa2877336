/*
 * Serializable record of one user comment on a shop together with any merchant reply. Times travel
 * as preformatted strings and the score as an int, which reads 0 when unset. Tags and images are
 * lists that stay null until the sender assigns them.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class CommentDetail implements Serializable {

    /** 评论id */
    public String commentId;

    /** 商户回复的评论id */
    public String merchantCommentId;

    /** 店铺id */
    public String shopId;

    /** 商户回复时间 */
    public String merchantReplyTime;

    /** 发表评论用户的展示名 */
    public String commentNickName;

    /** "发表评论的用户id" */
    public String commentUserId;

    /** 发表评论的用户头像地址 */
    public String commentUserImg;

    /** 发表时的评分:1,2,3,4,5 */
    public int commentScore;

    /** 评论发表时间:2000-01-01 12:00:00 */
    public String commentTime;

    /** 用户评论的标签 */
    public List<TagDetail> tags;

    /** 是否匿名 */
    public boolean isAanonymous;

    /** 商户回复 */
    public String merantReply;

    /** 是否能删除 */
    public boolean canDelete;

    /** 用户评论的图片 */
    public List<String> commentImgs;

}
