/*
 * Serializable holder of one comment with its author, images, appreciations, largess, merchant
 * reply and order data, with only public fields and no logic.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class CommentDetail extends ToString implements Serializable {
    public boolean anonymous;
    public boolean appreciate;
    /**
     * Counts such as appreciateNum and largessNum are Strings, not numbers, so parse them before
     * doing arithmetic.
     */
    public String appreciateNum;
    /**
     * The List fields here are raw, so their element types are set by whoever fills them.
     */
    public List appreciatePeople;
    public boolean canDelete;
    public String commentId;
    public List commentImgs;
    public String commentNickName;
    public String commentRealNickName;
    /**
     * Primitive int, so an unset score reads 0.
     */
    public int commentScore;
    public String commentTime;
    public String commentUserId;
    public String commentUserImg;
    public String content;
    public List craftsmanInfos;
    public boolean displayAppreciate;
    public boolean displayLargess;
    public List itemInfoList;
    public boolean largess;
    public String largessNum;
    public List largessPeople;
    public String merchantCommentId;
    public String merchantReply;
    public String merchantReplyTime;
    public String orderAmount;
    /**
     * Order number of the comment, passed on as orderNo when a craftsman page is opened from it.
     */
    public String orderNo;
    public String pastTime;
    public List personFeatureList;
    public List recommendInfoList;
    public String shopId;
    public String shopName;
    public String source;
    public List tags;

    public CommentDetail() {
    }
}
