/*
 * Mutable start and end X coordinates, tied to the trend chart cell it was created for.
 */
package com.belrovia.wealth.stock.stockplate.cell;

/**
 * 坐标轴信息
 */
final class MarketTrendChartAxisMetrics {
    /**
     * 起点X
     */
    public float startX;
    /**
     * 终点X
     */
    public float endX;

    final MarketTrendChartChildCell cell;

    MarketTrendChartAxisMetrics(MarketTrendChartChildCell cell) {
        this.cell = cell;
    }

}
