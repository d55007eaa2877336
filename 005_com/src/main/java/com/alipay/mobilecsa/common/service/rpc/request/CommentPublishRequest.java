/*
 * Request to publish one comment on a shop for an order, with a score, anonymity flag, text, image
 * and tag lists, a personNum int and an item id. The int and boolean fields read 0 and false when
 * unset, so a missing score cannot be told apart from 0.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.List;

public class CommentPublishRequest extends BaseRpcRequest implements Serializable {

    /**
     * 店铺id
     */
    public String shopId;

    /**
     * 订单号
     */
    public String tradeNo;

    /**
     * 评分:1,2,3,4,5
     */
    public int score;

    /**
     *  是否匿名
     */
    public boolean anonymous;

    /**
     * 评论内容
     */
    public String content;

    /**
     * 图片
     */
    public List<String> imgs;

    /**
     * 评论标签
     */
    public List<String> tags;
    
    /**
     * 店铺人均
     */
    public int personNum;
    
    /**
     * 用户评论itemId
     */
    public String itemId;
}
