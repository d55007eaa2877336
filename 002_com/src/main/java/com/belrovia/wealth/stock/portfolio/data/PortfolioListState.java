package com.belrovia.wealth.stock.portfolio.data;

/**
 * The sort state of one list tab (component type 0 all, 1 HS, 2 HK, 3 US).
 */
public class PortfolioListState {
    public int componentType;
    public int sortState;
    public int sortBizState;
}
