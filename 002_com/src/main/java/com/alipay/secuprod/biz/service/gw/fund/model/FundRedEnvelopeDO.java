package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金红包信息
 */
public class FundRedEnvelopeDO extends ToString implements Serializable {

    /** 红包Id */
    public String             redEnvelopeId;

    /** 红包名称 */
    public String             redEnvelopeName;

    /** 红包金额 */
    public String             redEnvelopeMoney;

    /** 红包期限 */
    public String             redEnvelopeValidity;

    /** 使用门槛最低金额 */
    public String             orderMinMoney;

    /** 使用门槛最高金额 */
    public String             orderMaxMoney;

    /** 红包栏说明--富文本 */
    public String             redEnvelopeDesc;

    /** 红包提供方 */
    public String             redEnvelopeProvider;

    /** 跳转链接 */
    public String             actionUrl;

    /** 是否失效 */
    public boolean            disable;

}
