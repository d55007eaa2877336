/*
 * Exposes the market-trend detail page template through one static call, which delegates to a
 * template-building class in the tftemplate package.
 */
package com.belrovia.wealth.stock.stockplate.template;

import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCK_MARKET_TREND_DETAIL;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

public class MarketTrendDetailTemplate {

    public static TransformerTemplateToRenderModel getTemplate() {
        return ALIPAY_STOCK_MARKET_TREND_DETAIL.buildMarketTrendDetailTemplate();
    }
}
