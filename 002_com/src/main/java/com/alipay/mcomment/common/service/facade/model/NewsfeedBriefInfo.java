/*
 * Summary of one newsfeed item: author ids, timestamps, text, visibility, location, card type,
 * ranking values and extension data.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * newsfeed简要信息
 */
public class NewsfeedBriefInfo extends ToString implements Serializable{

    /**
     * newsfeedId is kept separate from clientFeedId further down, which holds the id generated on
     * the client.
     */
    public String newsfeedId;

    public String aid;

    public String userId;

    public String loginId;

    /**
     * createTime and modifyTime are primitive longs, so an unset time reads as 0 rather than null.
     */
    public long    createTime;

    public long    modifyTime;

    public String  content;

    public String  tempData;

    /**
     * feed可见性
     */
    public int     visible;

    /**
     * Raw List with no element type, so reading an element needs a cast and nothing checks what is
     * added.
     */
    public List    visibleRange;

    /**
     * @我的用户
     */
    public List    withMe;

    /**
     * 位置scheme
     */
    public String  locationScheme;

    /**
     * 活动名称
     */
    public String  activityName;

    /**
     * 活动地址
     */
    public String  activityAddress;

    /**
     * 地址
     */
    public String  locationName;

    /**
     * 地址 详细信息
     */
    public LocationInfo locationInfo;

    /**
     * 传播范围
     */
    public int     spreadRange;

    /**
     * 媒体列表
     */
    public String mediaList;

    /**
     * 类型
     */
    public String type;

    /**
     * cardBizType
     */
    public String cardBizType;

    /**
     * cardSceneCode
     */
    public String cardSceneCode;

    /**
     * score
     */
    public int score;

    /**
     * weight
     */
    public int weight;

    /**
     * ext
     */
    public Map ext;

    /**
     * 客户端feed id
     */
    public String clientFeedId;

    /**
     * 提示
     */
    public List hints;


}
