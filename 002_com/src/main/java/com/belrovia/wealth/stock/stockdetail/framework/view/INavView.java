/*
 * Display side of the navigation header: NavPresenterImpl forwards market info, quotations and the
 * fetched security name with its code.
 */
package com.belrovia.wealth.stock.stockdetail.framework.view;

import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneMarketInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;

public interface INavView {

    void updateMarketView(SDStockQZoneQuotation quotation, SDStockQZoneMarketInfo marketInfo);

    void updateQuotationView(SDStockQZoneQuotation quotation);

    void updateStockNameView(String stockName, String stockCode);
}
