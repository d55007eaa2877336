package com.belrovia.wealth.financechart.listener;

import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

/**
 * K线图onDraw的回调接口
 */

public interface IKLineOnDrawListener {
    /**
     * K线图onDraw结束的回调
     * @param model chartBaseDataModel
     */
    void kLineOnDraw(ChartBaseDataModel model);
}
