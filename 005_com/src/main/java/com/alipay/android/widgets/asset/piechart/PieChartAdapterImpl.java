package com.alipay.android.widgets.asset.piechart;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed adapter: sectors are drawn in the order they were added.
 */
public class PieChartAdapterImpl implements PieChartAdapter {
    private final List<PieChartSector> sectors = new ArrayList<PieChartSector>();

    public void clear() {
        sectors.clear();
    }

    public void addSector(PieChartSector sector) {
        sectors.add(sector);
    }

    @Override
    public int getCount() {
        return sectors.size();
    }

    @Override
    public PieChartSector getSector(int position) {
        return sectors.get(position);
    }
}
