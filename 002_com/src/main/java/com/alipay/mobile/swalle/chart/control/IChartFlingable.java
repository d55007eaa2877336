/*
 * Targets that receive per-frame horizontal movement from a Flinger, which registers itself
 * through setFlinger.
 */
package com.alipay.mobile.swalle.chart.control;

public interface IChartFlingable {
    void setFlinger(Flinger flinger);
    void onFling(float dx);
    void onFlingOver();
    void onStartFling(float velocityX, float velocityY);
}
