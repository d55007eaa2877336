package com.belrovia.wealth.financechart.model.biz.kline;

import java.util.HashMap;
import java.util.Map;

/**
 * this model is about kline data.
 * 存储和一根kline对应的所有数据，包括价格，以及所有指标的数据
 */
public class KLinePointModel {

    public String date;
    public String region1Point;
    /**
     * Raw Map with no type arguments, so callers must cast the indicator values they read back.
     */
    public Map<String, IndicatorModel> indicatorMap = new HashMap<>();

}
