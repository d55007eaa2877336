/*
 * Groups the line and pillar series of one chart region under a name. rowType starts at -1, and
 * both lists start empty.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务方数据传递公用类-group
 */
public class RegionBizData {
    public List<BizLineModel> lineRegionModels;
    public List<BizPillarListModel> pillarRegionModels;
    public String name;
    public int rowType = -1;

    public RegionBizData(){
        lineRegionModels = new ArrayList();
        pillarRegionModels = new ArrayList();
    }

}
