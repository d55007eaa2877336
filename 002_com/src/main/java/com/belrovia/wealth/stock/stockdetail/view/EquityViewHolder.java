/*
 * A plain holder of widget references for the equity card: two labels, five values, a content
 * layout, a header, a loading view and two row layouts. The constructor assigns nothing, so every
 * field starts null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.LinearLayout;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class EquityViewHolder {
    APTextView labelA;
    APTextView labelB;
    LinearLayout contentLayout;
    APTextView valueA;
    APTextView valueB;
    APTextView valueC;
    APTextView valueD;
    APTextView valueE;
    APRelativeLayout headerLayout;
    AFModuleLoadingView loadingView;
    APLinearLayout rowLayoutA;
    APLinearLayout rowLayoutB;

    EquityViewHolder() {
    }
}
