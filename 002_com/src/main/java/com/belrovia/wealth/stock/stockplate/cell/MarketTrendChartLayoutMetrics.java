/*
 * Mutable left, right, top and bottom bounds plus a mode value, tied to the trend chart cell it
 * was created for. It holds no logic.
 */
package com.belrovia.wealth.stock.stockplate.cell;

/**
 * 坐标布局信息
 */
final class MarketTrendChartLayoutMetrics {
    /**
     * 左边
     */
    public float left;
    /**
     * 右边
     */
    public float right;
    /**
     * 顶部
     */
    public float top;
    /**
     * 底部
     */
    public float bottom;
    /**
     * 模式
     */
    public int mode;

    final MarketTrendChartChildCell cell;

    MarketTrendChartLayoutMetrics(MarketTrendChartChildCell cell) {
        this.cell = cell;
    }

}
