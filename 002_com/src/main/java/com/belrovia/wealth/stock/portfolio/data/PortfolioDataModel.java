package com.belrovia.wealth.stock.portfolio.data;

import java.util.ArrayList;

/**
 * What the optional list shows: the current rows and which change column they show
 * (258: change ratio, 259: change amount, 260: turnover rate).
 */
public class PortfolioDataModel {
    public int changeTextState = 258;
    private ArrayList<PortfolioDataInfo> currentPortfolioListData = new ArrayList<PortfolioDataInfo>();

    public ArrayList<PortfolioDataInfo> getCurrentPortfolioListData() {
        return currentPortfolioListData;
    }

    /**
     * Replaces the rows with the given list; null leaves an empty list.
     */
    public void addPortfolioListData(ArrayList list) {
        currentPortfolioListData = new ArrayList<PortfolioDataInfo>();
        if (list != null) {
            currentPortfolioListData.addAll(list);
        }
    }
}
