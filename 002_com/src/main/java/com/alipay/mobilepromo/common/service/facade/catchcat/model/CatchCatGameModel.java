/*
 * Describes one game session: a uuid, a begin and end date, the pushes to show, partner and
 * announcement details, and int settings for delay range, duration, submit interval, rate and
 * maximum count.
 */
package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 提交相关
 */
public class CatchCatGameModel extends ToString implements Serializable {

    public String uuid;
    public Date beginDate;
    public Date endDate;
    /**
     * Each push entry carries its own pushSecond value.
     */
    public List<CatchCatPushModel> pushList;
    /**
     * 伙伴详情
     */
    public CatchCatPartnerModel partnerModel;
    /**
     * 说明文案
     */
    public CatchCatAnnouncementModel announcement;
    /**
     * 延迟范围
     */
    public int delayRangeSecond;
    /**
     * 持续秒数
     */
    public int keepSecond;
    /**
     * 提交间隔
     */
    public int submitSecond;
    /**
     * 提交频率
     */
    public int submitRate;
    /**
     * 最大提交次数
     */
    public int submitMaxCount;

}
