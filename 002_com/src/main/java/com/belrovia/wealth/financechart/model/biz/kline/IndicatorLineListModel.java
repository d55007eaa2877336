/*
 * Holds the ordered line descriptions of one indicator; callers fill the list, which starts empty.
 */
package com.belrovia.wealth.financechart.model.biz.kline;

import java.util.ArrayList;
import java.util.List;

public class IndicatorLineListModel {
    public List<IndicatorLineModel> indicatorLineList;

    public IndicatorLineListModel() {
        this.indicatorLineList = new ArrayList();
    }
}
