/*
 * Adds bankcardId, amountDaily, amountPer and bankCardQuotaView to BaseBankCard as public strings,
 * with no methods of its own.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.io.Serializable;

public class BankCardForFixedPurchase extends BaseBankCard implements Serializable {
    public String bankcardId;

    public String amountDaily;

    public String amountPer;

    public String bankCardQuotaView;

}
