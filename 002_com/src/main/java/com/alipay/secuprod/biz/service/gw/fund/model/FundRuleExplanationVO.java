package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金规则介绍
 */
public class FundRuleExplanationVO extends ToString implements Serializable {

    /** 基金规则介绍名称 */
    public String             title;

    /** 基金规则介绍内容 */
    public String             content;

}
