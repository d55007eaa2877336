/*
 * Exposes the width of a chart's drawing area.
 */
package com.alipay.mobile.swalle.chart.control;

public interface IChartView {
    float getChartWidth();
    
}
