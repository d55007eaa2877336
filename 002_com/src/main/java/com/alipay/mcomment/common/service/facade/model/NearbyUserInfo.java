/*
 * Nearby user's ids, display name, avatar, distance, background and gender, all held as strings.
 * Unlike the sibling models, it does not extend ToString.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * 附近活动中的用户信息
 */
public class NearbyUserInfo implements Serializable{

    public String userId;

    public String loginId;


    /**
     * 名称
     */
    public String  name;

    /**
     * 头像
     */
    public String  headUrl;

    /**
     * 距离
     */
    public String  distance;

    /**
     * 背景图
     */
    public String  background;

    /**
     * 用户性别
     */
    public String  gender;

}
