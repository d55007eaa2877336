/*
 * A plain holder of widget references for the finance card, grouped as four label/value pairs with
 * four row layouts, plus a header, a title and a loading view. Its constructor assigns nothing, so
 * all fields start null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class FinanceViewHolder {
    APTextView labelA;
    APTextView labelB;
    APTextView labelC;
    APTextView labelD;
    APRelativeLayout headerLayout;
    AFModuleLoadingView loadingView;
    APLinearLayout rowLayoutA;
    APLinearLayout rowLayoutB;
    APLinearLayout rowLayoutC;
    APLinearLayout rowLayoutD;
    APTextView valueA;
    APTextView valueB;
    APTextView valueC;
    APTextView valueD;
    TextView titleText;

    FinanceViewHolder() {
    }
}
