/*
 * Scroll targets that also take flings and are told of touch down, each scroll step and scroll
 * end.
 */
package com.alipay.mobile.swalle.chart.control;

public interface IChartScrollable extends IChartFlingable {
    void onScrollBy(float dx);
    void onScrollFinished();
    void onTouchDown();
}
