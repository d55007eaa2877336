/*
 * Groups one indicator's per-line values at a single point, kept in the same order as its line
 * list.
 */
package com.belrovia.wealth.financechart.model.biz.kline;

import java.util.ArrayList;
import java.util.List;

public class IndicatorModel {
    public String indicatorName;
    public List<IndicatorLinePointModel> indicatorPointList;

    public IndicatorModel() {
        this.indicatorPointList = new ArrayList();
    }
}
