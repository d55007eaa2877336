/*
 * A serializable bean with five public String fields for fund totals, profit, shares and available
 * quotient, with no behaviour of its own.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundAsset extends ToString implements Serializable{
    public String fundTotalAmount;
    public String fundTotalProfit;
    public String fundTotalUseShare;
    public String fundTotalFreezeShare;
    public String fundAvailableQuotient;
}
