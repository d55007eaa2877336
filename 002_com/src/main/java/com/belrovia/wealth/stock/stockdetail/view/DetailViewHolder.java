/*
 * Groups the widgets used by the stock-detail cards into one object: price, turnover and volume
 * layouts with their label, value, change and unit texts, loading and empty-state views and
 * dividers, plus a second set with a container, a single-card title and line, and title, source,
 * time, more and no-more texts.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class DetailViewHolder {

    StockSplitView splitView;

    APRelativeLayout priceLayout;

    APRelativeLayout turnoverLayout;

    APRelativeLayout volumeLayout;

    APTextView labelText;

    APTextView valueText;

    APTextView changeText;

    APTextView extraText;

    APTextView unitText;

    AFModuleLoadingView loadingView;

    View dividerView;

    APView sideDividerView;

    TextView emptyText;
    APRelativeLayout container;
    APRelativeLayout contentLayout;
    APRelativeLayout singleCardContainer;
    TextView singleCardTitle;
    View singleCardLine;
    APTextView noMoreView;
    APTextView titleView;
    APTextView sourceView;
    APTextView timeView;
    APView lineView;
    APTextView moreView;
    StockSplitView bottomLine;
}
