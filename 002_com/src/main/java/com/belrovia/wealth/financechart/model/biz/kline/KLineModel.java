package com.belrovia.wealth.financechart.model.biz.kline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KLineModel {
    /**
     * Keyed by indicator key; each point's values for that key follow this list's line order by
     * index.
     */
    public Map<String, IndicatorLineListModel> indicatorLineMap;
    public List<KLinePointModel> pointList;
    public String rehabType;
    public String symbol;

    public KLineModel() {
        this.indicatorLineMap = new HashMap();
        this.pointList = new ArrayList();
    }
}
