/*
 * Holds the stock-detail bottom bar's state and turns flag changes into presenter calls. Every
 * setter calls the presenter, so that field must be set first; BottomPresenterImpl's constructor
 * assigns it. setOptionEnabled and the presenter's setTradeState both derive alert visibility from
 * isSupported, optionEnabled and tradeDisabled.
 */
package com.belrovia.wealth.stock.stockdetail.framework.model;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.api.IBottomPresenter;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;

public class BottomModel
{
    public StockDetailsDataBase detailData;
    public IBottomPresenter presenter;
    public String pageSource;
    public SDStockQZoneQuotation quotation;
    public StockTrendResponse trendResponse;
    public boolean optionEnabled;
    public boolean tradeDisabled;

    public BottomModel(StockDetailsDataBase paramStockDetailsDataBase, String paramString)
    {
        this.detailData = paramStockDetailsDataBase;
        this.pageSource = paramString;
    }

    public final void setAlertVisible(boolean paramBoolean)
    {
        this.presenter.setPortfolioState(paramBoolean);
    }

    public final boolean isSupported()
    {
        // True only when detail data is present and none of isEtf or isLof on stockType, or isHk
        // on stockMarket, reports a match; null data gives false.
        return (this.detailData != null) && (!QuotationTypeUtil.isEtf(this.detailData.stockType)) && (!QuotationTypeUtil.isLof(this.detailData.stockType)) && (!QuotationTypeUtil.isHk(this.detailData.stockMarket));
    }

    public final void setTradeVisible(boolean paramBoolean)
    {
        this.presenter.setNotifyState(paramBoolean);
    }

    public final void setOptionEnabled(boolean paramBoolean)
    {
        this.optionEnabled = paramBoolean;
        this.presenter.setDiscussState(this.optionEnabled);
        // The alert shows only when all three conditions hold. For example, a supported stock with
        // the option enabled but tradeDisabled true gives false.
        setAlertVisible(isSupported() && this.optionEnabled && !this.tradeDisabled);
    }
}
