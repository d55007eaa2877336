package com.belrovia.wealth.stock.common;

/**
 * onItemClicked receives the clicked view's id. The title bar sends "qinfo" or "trade" to
 * onTabSelected.
 */
public interface StockTitleBar$IStockTitleBarListener {

    void onItemClicked(int id);

    void onTabSelected(String tag);
}
