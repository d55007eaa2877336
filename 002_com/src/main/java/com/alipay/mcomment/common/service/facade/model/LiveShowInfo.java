package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * 直播信息
 */
public class LiveShowInfo extends ToString implements Serializable{


    /**
     * 活动ID
     */
    public String activityId;

    /**
     * 当前热点
     */
    public String currentFeedId;

    /**
     * 历史主题
     */
    public String hisotryFeedId;

    /**
     * 朋友互动
     */
    public String friendFeedId;

    /**
     * 官方互动
     */
    public String officialFeedId;

}
