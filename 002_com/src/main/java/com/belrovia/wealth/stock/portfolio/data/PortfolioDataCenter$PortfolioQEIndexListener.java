package com.belrovia.wealth.stock.portfolio.data;

import java.util.List;

/**
 * Called only on quotation success, with mIndexList after its quotes have been written.
 */
public interface PortfolioDataCenter$PortfolioQEIndexListener {
    void onSuccess(List indexList);
}
