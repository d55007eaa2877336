/*
 * Serializable CommonResult subclass like BankCardDetailResult, except it drops remindSetItems and
 * adds repayBizItems, enableRepayment and supIcDelete; all three boolean flags default to false.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.biz.service.gw.model.bank.BankCard;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡详情
 */
public class BankCardDetailV920Result extends CommonResult implements Serializable {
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

    /** 还款业务信息 **/
    public List repayBizItems;

    /** 是否已设置简单密码 **/
    public boolean hasSimplePassword = false;

    /** 是否支持还款 **/
    public boolean enableRepayment;

    /** 是否能删除 **/
    public boolean supIcDelete = false;

}
