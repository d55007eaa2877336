/*
 * Message shown to a user about a gift or coupon. It ties to the user and coupon, names a client
 * template and its JSON fields, keeps amount and count as nullable Long values, and sets display
 * flags for the red dot, flashing and visibility. It also holds an optional link and icon, a
 * scheduled pop-up time and an int sortLevel for ordering.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 消息实体类
 */
public class GiftMessage extends ToString implements Serializable{

    /**
     * 用户ID
     */
    public String userId;
    /**
     * 优惠券ID，暂时就是兑换码`
     */
    public String couponId;
    /**
     * 优惠券ID，外部不用进去查结果，直接显示
     */
    public String resourceType;
    /**
     * 模板类型，只要客户端进行关系映射即可
     */
    public String templateCode;
    /**
     * 模板字段
     */
    public String templateJson;
    /**
     * 概率品次类型，可以作为处理逻辑
     */
    public String bizType;
    /**
     * 展示字段
     */
    public String state;
    /**
     * 金额意义
     */
    public Long amount;
    /**
     * 份数意义
     */
    public Long count;
    /**
     * 扩展信息
     */
    public Map extInfo;
    /**
     * 是否有红点,只要业务方控制就好
     */
    public boolean redDot;
    /**
     * 是否闪烁
     */
    public boolean flashShow;
    /**
     * 跳转链接，没有链接不能跳转
     */
    public String linkUrl;

    /***
     * 唯一主键id
     */
    public String id;
    /**
     * Last modification time, which can be null, while the boolean flags default to false.
     */
    public Date gmtModified;
    /**
     * 客户端弹出时间(如果是立即显示的话就不需要填写)
     */
    public Date gmtClientShow;
    /**
     * 是否可见：如果该记录可见，在弹出框里可见
     */
    public boolean visible;
    /**
     * 排序值;排序数据：优先级升序，时间降序排列
     */
    public int sortLevel;
    /**
     * 展示icon 如果存在则显示不存在则不显示
     */
    public String iconUrl;
}
