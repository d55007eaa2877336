/*
 * Callback for index list results that PortfolioDataCenter sends to listeners keyed by flag.
 */
package com.belrovia.wealth.stock.portfolio.data;

import java.util.ArrayList;

public interface PortfolioDataCenter$IPortfolioIndexListListener {
    void onQueryPortfolioListSuccess(ArrayList list, boolean flag);

    void onQueryPortfolioListFail();
}
