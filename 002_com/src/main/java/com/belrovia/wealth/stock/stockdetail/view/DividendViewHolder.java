/*
 * Holds the widget references for one dividend card, tied to the AFWStockDetailDividendView passed
 * to the constructor; every other field is package-visible and stays null until something assigns
 * it.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class DividendViewHolder {
    TextView emptyText;
    final AFWStockDetailDividendView dividendView;
    LinearLayout footerLayout;
    RelativeLayout headerLayout;
    LinearLayout rowLayoutA;
    LinearLayout rowLayoutB;
    TextView titleText;
    AFModuleLoadingView loadingView;
    TextView dateText;
    TextView amountText;
    TextView rateText;

    DividendViewHolder(AFWStockDetailDividendView aFWStockDetailDividendView) {
        this.dividendView = aFWStockDetailDividendView;
    }
}
