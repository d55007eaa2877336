/*
 * Adds one raw List field, historyProfit, to FundBaseAssetAccountInfo and is serializable.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import java.io.Serializable;
import java.util.List;

public class FundAssetAccountInfo extends FundBaseAssetAccountInfo
        implements Serializable
{
    public List historyProfit;
}
