/*
 * Plain holder of view references for one achievement block: root layout and container, title,
 * value and state texts, divider and line views, a loading view and two chart fields; it has no
 * behaviour.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class AchievementViewHolder {
    StockAchievementChart chart;                // chart view
    APView divider;
    AFModuleLoadingView loadingView;          // loading view
    APRelativeLayout layoutRoot;          // root view
    APTextView titleView;                 // title view
    APTextView valueView;                 // value view
    APRelativeLayout container;
    APTextView stateView;
    APView lineView;
    StockAchievementChart chartView;

}
