/*
 * Declares what the stock detail page's bottom bar presenter offers: quotation input, red-point
 * and portfolio queries, click handlers, state setters and refresh.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter.api;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.stockdetail.framework.IPresenter;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;

public interface IBottomPresenter extends IPresenter {

    void setQuotation(SDStockQZoneQuotation quotation);

    void queryRedPoint();

    void handleQuestionClick();

    void queryPortfolio();

    void checkOptionStatus();

    void handleShareClick();

    void setPortfolioState(boolean isPortfolio);

    void setNotifyState(boolean isNotify);

    void setOptionState(boolean isOption);

    void handleTradeClick();

    void handleOptionClick();

    void setAlertChecked(boolean isAlert);

    void setDiscussState(boolean isDiscuss);

    /**
     * NavPresenterImpl calls this with true when the listed status is DELISTED (ignoring case),
     * and with false otherwise.
     */
    void setTradeState(boolean isTrade);

    void updateTrend(StockTrendResponse stockTrendResponse);

    void refresh();
}
