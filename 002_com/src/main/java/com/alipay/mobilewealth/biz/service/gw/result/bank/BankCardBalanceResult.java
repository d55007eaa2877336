/*
 * Serializable CommonResult subclass adding one balance field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 银行卡余额查询
*/
public class BankCardBalanceResult extends CommonResult implements Serializable {
    /**
     * Balance kept as a string, so no parsing happens here.
     */
    public String cardBalance;

}
