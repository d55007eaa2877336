package com.belrovia.wealth.stock.stockdetail.framework.presenter.api;

import com.belrovia.wealth.stock.stockdetail.framework.IPresenter;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneMarketInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;

/**
 * Navigation-bar presenter contract. NavPresenterImpl drops null market info and null quotations.
 */
public interface INavPresenter extends IPresenter {

    /**
     * when  update marketInfo, call updateMarketView
     * @param quotation
     * @param marketInfo
     */
    void showMarketView(SDStockQZoneQuotation quotation, SDStockQZoneMarketInfo marketInfo);

    /**
     *  If not null, update model and call showMarketView
     * @param newMarketInfo
     */
    void setMarketInfo(SDStockQZoneMarketInfo newMarketInfo);

    /**
     * when update Quotation, update model
     * @param newQuotation
     */
    void setQuotation(SDStockQZoneQuotation newQuotation);

    /**
     * register for stock info updates
     */
    void register();

    /**
     * Passes the quotation straight to the view without changing the model.
     */
    void showQuotationView(SDStockQZoneQuotation quotation);
}
