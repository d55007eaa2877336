/*
 * Declares the steps a chart converter provides to turn ChartBizData into a renderable
 * ChartBaseDataModel: config and view-size checks, preparation, and data and grid conversion for
 * each of two stacked regions. SimpleBaseConverter.convert runs checkConfig,
 * prepareToConvertRegion, then region1 data, region1 grid, region2 data and region2 grid, in that
 * order.
 */
package com.belrovia.wealth.financechart.convert;

import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

/**
 * 1.在binddata之后我们需要 convert data，所以无论我们是否继承重写都必须
 * 完成以下的下列工作
 */
public interface IChartConverter {

    /**
     * convert之前需要的一些准备工作
     */
    void prepareToConvertRegion(ChartBaseDataModel baseModel);

    /**
     * 核心方法 讲原始数据 转换成BaseModel
     *
     * @param model
     * @return
     */
    ChartBaseDataModel convert(ChartBizData model);

    /* convert过程中各个区域的核心方法*/
    /*region1*/
    void convertRegion1Data(ChartBizData model, ChartBaseDataModel baseModel);

    void convertRegion1Grid(ChartBizData model, ChartBaseDataModel baseModel);

    /*region2*/
    void convertRegion2Data(ChartBizData model, ChartBaseDataModel baseModel);

    void convertRegion2Grid(ChartBizData model, ChartBaseDataModel baseModel);

    /*checkconfig*/
    void checkConfig(int width, int height);

    void setConfig(ChartConfig config);

    /**
     * 计算一些数据
     */
    void calking();
}
