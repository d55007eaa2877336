package com.belrovia.wealth.stock.portfolio.data;

/**
 * One move made in the edit list: the stock and the index it moved to.
 */
public class PortfolioEditMoveModel {
    public String stockid;
    public String moveToIndex;
}
