/*
 * Carries one bond position of a fund as a plain serializable holder with public fields and no
 * behavior. Its amounts and ratios are strings, so any parsing or formatting is left to whoever
 * reads them.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;

public class HoldBond
extends ToString
implements Serializable {
    public String bondId;
    public String marketValue;
    public String name;
    public String netWorthRatio;
    /**
     * Only field typed as a date; every other value here is text.
     */
    public Date reportDate;
    public String sharesHolding;
    public String bondType;
    public String code;
    public String market;
    public String priceChangeRatioRate;
    public String priceChangeRatioState;
    public String proportionOfAssets;
    public String quoteState;
}
