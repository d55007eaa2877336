package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 基金晒收益话题result
 */
public class FundProfitSharingTopicResult extends CommonResult implements Serializable {

    /**
     * 基金话题Id
     */
    public String topicId;

    /**
     * 基金话题跳转Url
     */
    public String topicUrl;

    /**
     * 基金话题分享文案
     */
    public String topicTitle;

    /**
     * 话题吸引多少用户参与tip
     */
    public String topicUserCountTip;

    /**
     * 话题类型
     */
    public String topicType;

    /**
     * 晒收益话题标题
     */
    public String profitSharingTopicTitle = "大家一起来晒收益";

    /**
     * 发起晒收益话题的用户列表
     */
    public List secuUserVos;

}
