/*
 * Receives the focus x and the clamped scale factor of a pinch gesture.
 */
package com.alipay.mobile.swalle.chart.control;

public interface IChartScalable {
    void onScale(float focusX, float scale);
}
