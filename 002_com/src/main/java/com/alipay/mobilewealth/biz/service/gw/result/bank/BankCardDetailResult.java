/*
 * Serializable CommonResult subclass with a BankCard, three raw item lists and a simple-password
 * flag that defaults to false.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.biz.service.gw.model.bank.BankCard;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡详情
 */
public class BankCardDetailResult extends CommonResult implements Serializable {
    /**
     * Single BankCard; null unless the producer sets it.
     */
    public BankCard bankCard;

    /**
     * 自身业务信息
     */
    public List selfBizItems;

    /**
     * 银行服务信息
     */
    public List bankBizItems;

    /**
     * 提醒设置
     */
    public List remindSetItems;

    /** 是否已设置简单密码 **/
    public boolean hasSimplePassword = false;

}
