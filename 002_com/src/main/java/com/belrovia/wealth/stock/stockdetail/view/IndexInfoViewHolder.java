/*
 * Plain holder with no methods for the index info section's header, chart, price texts, loading
 * view, content layout, split views and more text; each field stays null until its owner assigns
 * it.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class IndexInfoViewHolder {
    APRelativeLayout headerLayout;
    StockRelativeLayout chartLayout;
    TextView openText;
    TextView closeText;
    TextView highText;
    TextView lowText;
    AFModuleLoadingView loadingView;
    TextView prevCloseText;
    StockLinearLayout contentLayout;
    StockSplitView leftSplitView;
    StockSplitView rightSplitView;
    APTextView moreText;
}
