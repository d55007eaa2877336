/*
 * Callbacks for the chart's left side. Value updates carry the whole chart model, and a moving
 * label starts at a y position with a date string and config, then ends.
 */
package com.belrovia.wealth.financechart.listener;

import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

/**
 * k线左侧监听接口、包括line值改变、移动的Label
 */
public interface IKlineLeftListener {

    /**
     * line值改变事件
     *
     * @param model chartBaseDataModel
     */
    void onValueUpdate(ChartBaseDataModel model);

    void onMoveLabelBegin(float pointY, String dateStr, ChartConfig config);

    void onMoveLabelEnd();


}
