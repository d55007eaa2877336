/*
 * Builds the cell list for the trend-chart section: an optional title cell with viewType 0 and a
 * fixed title, then one chart cell with viewType 2. The result holds one or two cells.
 */
package com.belrovia.wealth.stock.stockplate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketTrendChartChildCellResult implements Serializable {
    public List cells = new ArrayList();

    public MarketTrendChartChildCellResult(boolean showTitle) {
        if (showTitle) {
            TitleModel titleModel = new TitleModel();
            titleModel.viewType = 0;
            titleModel.title = "大盘异动";
            this.cells.add(titleModel);
        }
        BaseModel baseModel = new BaseModel();
        baseModel.viewType = 2;
        this.cells.add(baseModel);
    }
}
