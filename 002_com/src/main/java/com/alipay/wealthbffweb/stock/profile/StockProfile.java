/*
 * Declares four calls that take no arguments, each returning one response message.
 */
package com.alipay.wealthbffweb.stock.profile;

public interface StockProfile {
    public TradeTabResponse config();

    public PortfolioTradeResponse queryTradeData();

    public StockProfileResult query();

    public StockProfileApplyResult apply();

}
