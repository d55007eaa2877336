/*
 * Carries one stock position of a fund as public fields with no behavior; numeric values travel as
 * strings and only reportDate is a Date.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;

public class HoldStock
implements Serializable {
    public String priceChangeRatioState;
    public String quoteState;
    public String market;
    public String name;
    public String netWorthRatio;
    public String priceChangeRatioRate;
    public String proportionOfAssets;
    public String code;
    public Date reportDate;
    public String sharesHolding;
    public String stockId;
    public String marketValue;
    public String ownerMarket;
    public String stockType;
}
