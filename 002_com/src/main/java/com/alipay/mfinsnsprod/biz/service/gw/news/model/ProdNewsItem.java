/*
 * One news entry in a list: id and type, comment data, title, publisher and publish time, reward
 * data, products, thumbnails, jump link with scm field, recommendation reason and flag, dislike
 * id, timestamp and forum id and type. products and thumbnails start as empty ArrayLists.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.model;

import com.alipay.secuprod.biz.service.gw.community.result.user.SecuUserVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProdNewsItem implements Serializable {
	/**
	 * Constants 1 and 2; no field in this class is declared with or set from them.
	 */
	public static final int NEWS = 1;
    public static final int COMMENT = 2;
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
     *  发布者
     */
    public String publisher;
    /**
     *  发布时间
     */
    public long publishAt;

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
     * 时钟角标
     */
    public String thumbnailTip;
    /**
     * 缩略图
     */
    public List thumbnails = new ArrayList();
    /**
     * 跳转加的scm字段
     */
    public String scm;
    /**
     * 跳转地址
     */
    public String actionUri;
    /**
     * 推荐理由
     */
    public String reason;

    /**
     * A plain boolean that stays false when the producer leaves it unset.
     */
    public boolean recommend;
    /**
     * 资讯推荐：该资讯是否被标记不感兴趣（不感兴趣+把本条资讯删除）
     */
    public String dislikeId;
    /**
     * 资讯推荐：创建时间辍
     */
    public long timestamp;
    /**
     *  贴吧id
     */
    public String topicId;
    /**
     * 贴吧类型
     */
    public String topicType;

}
