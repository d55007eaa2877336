package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * newsfeed点赞信息
 */
public class NewsfeedPraiseInfo extends ToString implements Serializable{

    /**
     * 点赞id
     */
    public String praiseId;

    /**
     * 所点赞的newsfeed id
     */
    public String newsFeedId;


    /**
     * 用户id
     */
    public String userId;

    /**
     * 用户登录名
     */
    public String logonId;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 点赞端生成的id
     */
    public String praiseClientId;

}
