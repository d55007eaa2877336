/*
 * Holds the views of the placeholder row so AntPlateChildCell's onDisplay looks them up once at
 * inflate time and reuses them through the view tag.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.alipay.mobile.commonui.widget.APImageView;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

public class DefaultViewHolder {
    public StockRelativeLayout rootLayout;
    public StockTextView titleView;
    public APImageView arrowView;
    public StockSplitView splitView;
    public AFModuleLoadingView loadingView;
}
