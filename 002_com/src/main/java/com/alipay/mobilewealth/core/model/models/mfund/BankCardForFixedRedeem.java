/*
 * Adds bankcardId, bankCardQuotaView and avaliableAmount to BaseBankCard as public strings, with
 * no methods of its own.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.io.Serializable;

/**
 * 绑定卡信息 适用于 定投赎回
 */
public class BankCardForFixedRedeem extends BaseBankCard implements Serializable {
    public String bankcardId;

    public String bankCardQuotaView;

    public String avaliableAmount;

}
