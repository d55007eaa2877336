package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * newsfeed评论信息
 */
public class NewsfeedReplyInfo extends ToString implements Serializable{

    /**
     * 评论id
     */
    public String replyId;

    /**
     * 所评论的newsfeed id
     */
    public String newsFeedId;


    /**
     * 评论者用户id
     */
    public String userId;

    /**
     * 评论者用户登录名
     */
    public String logonId;

    /**
     * 被回复的用户id
     */
    public String parentReplyUserId;
    /**
     * 被回复者用户登录名
     */
    public String parentReplyLogonId;
    /**
     * 被回复评论的id
     */
    public String parentReplyId;

    /**
     * 创建时间
     */
    public long gmtCreate;

    /**
     * 修改时间
     */
    public long gmtModify;

    /**
     * 评论文字内容
     */
    public String content;

    /**
     * 评论端生成的id
     */
    public String replyClientId;

}
