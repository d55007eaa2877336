package com.belrovia.wealth.stock.portfolio.data;

/**
 * The hint that the optional list's reply may carry: whether to show it, its text and its link.
 */
public class OptionalStockHint {
    public String isShowHint;
    public String stockHintName;
    public String stockHintUrl;
}
