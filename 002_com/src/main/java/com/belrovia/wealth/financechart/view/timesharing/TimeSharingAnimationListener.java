/*
 * Callback pair: start receives a chart data model, finish receives nothing.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

public interface TimeSharingAnimationListener {
    void start(ChartBaseDataModel model);

    void finish();
}
