/*
 * Groups the cash card's widgets, from its split line, fund-flow chart and loading view to its
 * layouts and empty-state text, into one object that CashNotifyRunnable passes to the cash view's
 * bindViewHolder.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class CashViewHolder {

    StockSplitView splitView;

    StockGraphicsFundFlowChart fundFlowChart;

    AFModuleLoadingView loadingView;

    APRelativeLayout headerLayout;

    APRelativeLayout contentLayout;

    View dividerView;

    TextView emptyText;
}
