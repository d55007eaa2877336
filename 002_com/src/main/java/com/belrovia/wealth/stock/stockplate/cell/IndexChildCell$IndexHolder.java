package com.belrovia.wealth.stock.stockplate.cell;

import com.belrovia.wealth.stock.stockplate.view.IndexHorizonalScrollView;
import com.belrovia.wealth.stock.stockplate.view.PageIndicatorView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

/**
 * Holds child views on the root's tag so a reused view skips findViewById.
 */
public class IndexChildCell$IndexHolder {
    IndexHorizonalScrollView scrollView;
    PageIndicatorView pageIndicator;
    AFModuleLoadingView loadingView;
}
