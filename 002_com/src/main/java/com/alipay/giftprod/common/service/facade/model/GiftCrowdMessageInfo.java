/*
 * Holds one message entry as public fields: display flags, icon and link URLs, template code and
 * JSON input, sort order, timestamps, coupon id, state and an extension map; it has no logic.
 */
package com.alipay.giftprod.common.service.facade.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * ToString is not Serializable, so deserializing runs its no-arg constructor; every value in
 * extInfo must be serializable or writing the object throws.
 */
public class GiftCrowdMessageInfo extends ToString implements Serializable {

    /**
     * 编号
     */
    public String id;

    /**
     * 用户ID
     */
    public String userId;

    /**
     * 红点样式
     */
    public boolean redDot;

    /**
     * 闪动样式
     */
    public boolean flashShow;

    /**
     * 图标
     */
    public String iconUrl;

    /**
     * 展示链接
     */

    public String linkUrl;

    /**
     * 入参
     */
    public String templateJson;

    /**
     * 模板编号
     */
    public String templateCode;

    /**
     * 显示次序
     */
    public int sortLevel;

    /**
     * 业务类型
     */
    public String bizType;

    /**
     * 最后客户端展示时间
     */
    public java.util.Date gmtClientShow;

    /**
     * 是否已结束
     */
    public boolean visible;

    /**
     * 资源类型
     */
    public String resourceType;

    /**
     * 修改时间
     */
    public java.util.Date gmtModified;

    /**
     * 优惠券编号
     */
    public String couponId;

    /**
     * 显示格式化修改时间
     */
    public String formateGmtModify;

    /**
     * 扩展属性
     */
    public Map extInfo;

    /**
     * 消息状态
     */
    public String state;

    /**
     * Boolean.FALSE unboxes to false, so the block never executes, yet the class literal still
     * links this class to ClassVerifier.
     */
    public GiftCrowdMessageInfo() {
        // Reference to ClassVerifier that never runs
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
