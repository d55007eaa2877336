/*
 * Extra data for one news card: comment id and reply count, reward count and whether the current
 * user rewarded, one rewarder's avatar, product and thumbnail lists, a removed flag and forum id
 * and type. products and thumbnails start as empty ArrayLists and removed as false.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.model;

import com.alipay.secuprod.biz.service.gw.community.result.user.SecuUserVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares most ProdNewsItem fields but has no publisher, publish time, link, reason or dislike
 * fields; replyCount is a String.
 */
public class ProdNewsExtData implements Serializable {

    /**
     *  资讯id
     */
    public String cardId;
    /**
     *  资讯type
     */
    public String cardType;
    /**
     *  评论id
     */
    public String commentId;
    /**
     * 评论总数
     */
    public String replyCount;
    /**
     *  标题
     */
    public String title;

    /**
     *打赏数
     */
    public int popCount;
    /**
     * 是否已打赏
     */
    public boolean isCurUserPoped;
    
    /**
     * 是否有打赏用户
     */
    public boolean hasRelatedUser;
    
    /**
     * 打赏者头像
     */
    public SecuUserVo secuUserVo;

    /**
     * 产品列表
     */
    public List products = new ArrayList();

    /**
     * 缩略图类型
     */
    public String thumbnailType;
    
    /**
     * 缩略图
     */
    public List thumbnails = new ArrayList();

    /**
     * 资讯推荐：该资讯是否被删除
     */
    public boolean  removed = false;
    /**
     *  贴吧id
     */
    public String topicId;
    /**
     * 贴吧类型
     */
    public String topicType;

}
