/*
 * Extends IStrategy with chart data, the selected item index and the long-press state.
 */
package com.belrovia.wealth.financechart.core;

import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

/**
 * 子策略规范
 */
public interface ISubStrategy extends IStrategy {
    void setData(ChartBaseDataModel data);

    void setSelectedItem(int selectedItem);

    void setLongPress(boolean isLongPress);
}
