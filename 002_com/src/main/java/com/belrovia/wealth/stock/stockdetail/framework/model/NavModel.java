/*
 * Keeps the latest quotation and market info for the stock-detail navigation area and forwards
 * each quotation to its presenter.
 */
package com.belrovia.wealth.stock.stockdetail.framework.model;

import android.text.TextUtils;

import com.belrovia.wealth.stock.stockdetail.framework.presenter.api.INavPresenter;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneMarketInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;

public class NavModel
{
    public INavPresenter presenter;
    public StockDetailsDataBase detailData;
    public SDStockQZoneQuotation quotation;
    public SDStockQZoneMarketInfo marketInfo;
    public String state;

    public NavModel(StockDetailsDataBase paramStockDetailsDataBase)
    {
        this.detailData = paramStockDetailsDataBase;
    }

    public final void updateQuotation(SDStockQZoneQuotation paramSDStockQZoneQuotation)
    {
        this.quotation = paramSDStockQZoneQuotation;
        // A non-empty stored state overrides the incoming quotation's own state; the passed object
        // itself is changed, since quotation refers to it.
        if (!TextUtils.isEmpty(this.state))
            this.quotation.state = this.state;
        // Without a presenter the quotation is only stored; the market view gets whatever
        // marketInfo was last assigned, possibly null.
        if (this.presenter != null)
        {
            this.presenter.showQuotationView(paramSDStockQZoneQuotation);
            this.presenter.showMarketView(paramSDStockQZoneQuotation, this.marketInfo);
        }
    }
}
