/*
 * Package-private fields for one title row's views: a root layout, a name text view, three autofit
 * text views for price, value and extra, a change text view and an arrow view.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.stock.common.autofit.AutofitTextView;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockTextView;

final class TitleViewHolder2 {
    StockRelativeLayout rootLayout;
    StockTextView nameView;
    AutofitTextView priceView;
    AutofitTextView valueView;
    AutofitTextView extraView;
    StockTextView changeView;
    APView arrowView;

    TitleViewHolder2() {
    }
}
