/*
 * Collects what a fund detail page shows: the full fund info, fee ratios before and after
 * discount, fee texts, trade and buy descriptions, the buy link, managers, grades, big events,
 * announcements, themes, comment and service links, a disclaimer and the forum switch. Fees are
 * carried as Strings, not numeric types, and forumOpen defaults to false until it is set.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundBigEventNotice;
import com.alipay.secuprod.biz.service.gw.fund.model.FundFullInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundDetailResult extends CommonResult implements Serializable {

	/**
	 * 基金详细信息
	 */
	public FundFullInfo fundFullInfo;

    /**
     * 综合费率
     */
    public String ratio;
    /**
     * 综合费率折扣后
     */
    public String ratioDiscount;
    /**
     * 交易状态描述
     */
    public String tradeStatusDesc;
    /**
     * 购买描述
     */
    public String buyDesc;
	/**
	 * 费用的描述
	 */
	public String feeDesc;
	/**
	 * A separate fee description String next to feeDesc and bubbleFeeDesc.
	 */
	public String shareFeeDesc;
	/**
	 * 费用的description（泡泡）
	 */
	public String bubbleFeeDesc;
	/**
	 * 利率类型描述
	 */
	public String rateType;
    /**
     * 购买按钮链接
     */
    public String buyUrl;

    /**
     * 基金经理信息
     */
    public List fundManagers;
    /**
     * 基金分级信息
     */
    public List   fundGrades;

    /**
     * 基金大事记
     */
    public FundBigEventNotice fundBigEventNotice;
    /**
     * 基金公告
     */
    public List fundAnnouncements;
    /**
     * 基金主题
     */
    public List        fundThemes;

    /**
     * 评论链接
     */
    public String                 commentUrl;

    /**
     * 新闻描述
     */
    public String                 newsDesc;

    /**
     * 基金免责声明
     */
    public String                 disclaimer;
    /**
     * 服务链接
     */
    public String                 serviceUrl;
    /**
     * 评论区开关
     */
    public boolean                forumOpen;
}
