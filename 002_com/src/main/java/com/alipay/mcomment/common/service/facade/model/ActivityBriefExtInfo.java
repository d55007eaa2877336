/*
 * Extends the brief activity data with a background, a text and an image plus four integer
 * counters. As primitives, the counters default to 0 rather than null.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

public class ActivityBriefExtInfo extends ActivityBriefInfo implements Serializable{

    /**
     * 背景图
     */
    public String background;

    /**
     * 活动文案
     */
    public String text;

    /**
     * 活动图片
     */
    public String image;

    /**
     * 查看人数
     */
    public int viewCount;

    public int feedCount;

    public int friendCount;

    public int rewardCount;


}
