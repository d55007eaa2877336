/*
 * Plain holder with no methods for the index fund section's text, divider, split, arrow, loading
 * and layout widgets; each field stays null until its owner assigns it.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class IndexFundViewHolder{
    TextView changeText;
    APTextView changeRateText;
    APTextView priceText;
    APTextView amountText;
    APTextView volumeText;
    View divider;
    StockSplitView splitView;
    APTextView moreText;
    APView arrowView;
    AFModuleLoadingView loadingView;
    APRelativeLayout headerLayout;
    APRelativeLayout bodyLayout;
    APRelativeLayout priceLayout;
}
