/*
 * Holds the views of one title row so RankingChildCell can rebind a recycled row from its tag
 * without looking the views up again.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.alipay.mobile.commonui.widget.APImageView;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.themeuiwidget.StockTextView;

public class TitleHolder {
    public StockRelativeLayout rootLayout;
    public StockTextView titleView;
    public APImageView arrowView;
    public StockSplitView splitView;
}
