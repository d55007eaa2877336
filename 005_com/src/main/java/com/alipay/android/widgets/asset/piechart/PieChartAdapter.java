package com.alipay.android.widgets.asset.piechart;

/**
 * Supplies the sectors a PieChart draws, in drawing order.
 */
public interface PieChartAdapter {
    /**
     * Smallest sweep in degrees a sector is given, so that a tiny share still shows.
     */
    float MIN_SECTOR_ANGLE = 10.0f;

    int getCount();

    PieChartSector getSector(int position);
}
