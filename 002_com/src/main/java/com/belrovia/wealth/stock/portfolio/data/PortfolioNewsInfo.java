package com.belrovia.wealth.stock.portfolio.data;

/**
 * One news line of the optional list's news banner.
 */
public class PortfolioNewsInfo {
    public String title;
    public String source;
}
