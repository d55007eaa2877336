package com.alipay.mobilewealth.core.model.models.mfund;

import java.io.Serializable;

/**
 * The amounts of a fund account as the gateway sends them, as text: what it holds, what of it is
 * frozen and what can be used, and the profit. FundAssetAccountInfo adds the profit history.
 */
public class FundBaseAssetAccountInfo implements Serializable {
    public String totalAmount;
    public String totalFreezeAmount;
    public String availableAmount;
    public String previousProfit;
    public String totalProfit;
}
