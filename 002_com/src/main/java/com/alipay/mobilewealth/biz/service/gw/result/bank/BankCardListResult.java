/*
 * Serializable CommonResult subclass with a raw bank card list and a simple-password flag.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表
 *
 */
public class BankCardListResult extends CommonResult implements Serializable {
    /**
     * Raw List; element types are not checked.
     */
    public List bankCardList;

    /**
     * 是否设置简单密码
     */
    public boolean hasSimplePassword;

}
