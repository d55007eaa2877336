package com.belrovia.wealth.stock.stockplate.cell;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.stock.stockplate.view.MarketTrendGridView;
import com.belrovia.wealth.themeuiwidget.MultiLineAlignTextView;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockTextView;

/**
 * 属性持有
 */
final class MarketTrendInfoViewHolder {
    /**
     * Container
     */
    StockLinearLayout container;
    /**
     * 标题文字
     */
    StockTextView titleText;
    /**
     * 副标题
     */
    MultiLineAlignTextView subtitleText;
    /**
     * 市场状态
     */
    APView statusView;
    /**
     * 图表
     */
    MarketTrendGridView gridView;
    /**
     * loading 转圈
     */
    APLinearLayout loadingLayout;
    /**
     * 未开盘
     */
    APView closeView;
}
