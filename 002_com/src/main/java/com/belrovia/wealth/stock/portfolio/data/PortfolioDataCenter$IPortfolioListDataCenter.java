package com.belrovia.wealth.stock.portfolio.data;

import java.util.ArrayList;

/**
 * Registered per flag through setPortfolioListDataListener; after a fund query succeeds, list can
 * be null.
 */
public interface PortfolioDataCenter$IPortfolioListDataCenter {
    void onQueryPortfolioListSuccess(ArrayList list, int componentType, boolean hasDataChanged, boolean isFinished);

    void onQueryPortfolioListFail();

    void onPortfolioListChangedSuccess(ArrayList list, int componentType);

    void onPortfolioListChangedFail();

    void onPortfolioOverLimitedError(String tips);
}
