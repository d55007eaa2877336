/*
 * Scroll targets that can also redraw and be told when either border is reached.
 */
package com.alipay.mobile.swalle.chart.control;

public interface IChartStepScrollable extends IChartScrollable {
    void invalidateView();
    void onScrollToLeftBorder();
    void onScrollToRightBorder();
}
