/*
 * Chart data split into two regions, each with its own list of line series and list of pillar
 * series. The constructor creates all four lists empty, so none of them starts null.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleBizData extends ChartBizData implements Serializable {
    public List<BizLineModel> lineRegion1Models;
    public List<BizPillarListModel> pillarRegion1Models;

    public List<BizLineModel> lineRegion2Models;
    public List<BizPillarListModel> pillarRegion2Models;

    public SimpleBizData() {
        super();
        lineRegion1Models = new ArrayList();
        pillarRegion1Models = new ArrayList();

        lineRegion2Models = new ArrayList();
        pillarRegion2Models = new ArrayList();
    }
}
