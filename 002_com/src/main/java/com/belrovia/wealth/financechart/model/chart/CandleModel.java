package com.belrovia.wealth.financechart.model.chart;

/**
 * this model is about kline data.
 * 每一根kline的model
 */
public class CandleModel extends PillarModel {

    /**
     * Open, close, low and high points and the colour come from PillarModel.
     */
    public float lastClosePointValue;//前一个最后的收盘价值，用来判断涨跌，然后决定颜色。

}
