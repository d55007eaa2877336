package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 说明版本信息
 */
public class CatchCatAnnouncementModel extends ToString implements Serializable {

    /**
     * 文字颜色
     */
    public String textColor;
    /**
     * 普通
     */
    public String normalBgColor;
    /**
     * 点击后
     */
    public String clickBgColor;
    /**
     * 场景背景
     */
    public String widgetColor;
    /**
     * 待开奖
     */
    public String waitContent;
    /**
     * 进行中
     */
    public String runningContent;
    /**
     * 已开奖
     */
    public String finishContent;

}
