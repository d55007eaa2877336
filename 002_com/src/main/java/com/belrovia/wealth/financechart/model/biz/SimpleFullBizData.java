/*
 * Bundles a k-line model, an untyped data list and two region groups with the window fields
 * startNum, drawingNum and scrollOffset. The constructor fills both regions and the list but
 * leaves mKLineModel null.
 */
package com.belrovia.wealth.financechart.model.biz;

import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装KLineModel及区域数据
 */
public class SimpleFullBizData extends ChartBizData {
    public int startNum;
    public int drawingNum;
    public int scrollOffset;

    public List dataList;

    public KLineModel mKLineModel;

    public RegionBizData region1BizData;
    public RegionBizData region2BizData;

    public SimpleFullBizData(){
        region1BizData = new RegionBizData();
        region2BizData = new RegionBizData();
        dataList = new ArrayList();
    }

}
