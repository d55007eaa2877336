package com.belrovia.wealth.stock.portfolio.data;

/**
 * The link that the optional list's reply may carry below the list: its text, url and whether to show it.
 */
public class PortfolioJumpInfo {
    public String jumpText;
    public String jumpUrl;
    public boolean isJump;
}
