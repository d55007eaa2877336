/*
 * Supplies empty defaults for every IChartConverter step and a fixed convert sequence that
 * subclasses customise by overriding individual steps. The protected rects hold region geometry
 * shared between steps; the trend converters read mRegion1InnerRect and mRegion2InnerRect to
 * position grid lines and labels. mFormatter and mContext are not assigned in this class and are
 * left for subclasses or callers to set.
 */
package com.belrovia.wealth.financechart.convert;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

public abstract class SimpleBaseConverter implements IChartConverter {
    private static final String TAG = SimpleBaseConverter.class.getSimpleName();
    /**
     * 完整的渲染区域rect
     */
    protected Rect mFullRegionContentRect = new Rect();

    /**
     * 第一个画图的区域rect （上面那个）
     */
    protected RectF mRegion1OuterRectF = new RectF();
    protected Rect mRegion2OuterRect = new Rect();
    protected Rect mRegion1ContentRect = new Rect();
    protected Rect mRegion1InnerRect = new Rect();
    /**
     * 第二个画图的区域rect （下面那个）
     */
    protected Rect mRegion2InnerRect = new Rect();
    protected RectF mRegion2OuterRectF = new RectF();

    protected Formatter mFormatter;

    protected Context mContext;

    @Override
    public void prepareToConvertRegion(ChartBaseDataModel baseModel) {

    }

    /**
     * 将原始数据转换成 ChartBaseDataModel
     *
     * @param model
     * @return 输入为 null 时返回 null
     */
    @Override
    public ChartBaseDataModel convert(ChartBizData model) {
        // Null input yields null without logging or calling any step.
        if (model == null) {
            return null;
        }

        LoggerFactory.getTraceLogger().info(TAG, "convert start");

        ChartBaseDataModel baseModel = new ChartBaseDataModel();
        //region drawing some data have to prepare especially when you want to adapt to your convertor
        checkConfig(model.viewWidth, model.viewHeight);
        prepareToConvertRegion(baseModel);

        baseModel.rawData = model;
        // With a zero or negative width or height, the returned model carries only rawData and
        // whatever prepareToConvertRegion set.
        if (model.viewHeight > 0 && model.viewWidth > 0) {// 视图尺寸有效时才转换各区域
            // Data runs before grid in each region because grid steps can read the lines the data
            // steps produced, as the fund converter's bottom labels do.
            convertRegion1Data(model, baseModel);
            convertRegion1Grid(model, baseModel);
            convertRegion2Data(model, baseModel);
            convertRegion2Grid(model, baseModel);
            LoggerFactory.getTraceLogger().info(TAG, "convert end");
        }

        return baseModel;
    }

    @Override
    public void convertRegion1Grid(ChartBizData model, ChartBaseDataModel baseModel) {

    }

    @Override
    public void convertRegion1Data(ChartBizData model, ChartBaseDataModel baseModel) {

    }

    @Override
    public void convertRegion2Data(ChartBizData model, ChartBaseDataModel baseModel) {

    }

    @Override
    public void convertRegion2Grid(ChartBizData model, ChartBaseDataModel baseModel) {

    }

    @Override
    public void checkConfig(int width, int height) {

    }

    @Override
    public void calking() {

    }

    /**
     * Replaces any previous formatter without checking its type or null.
     */
    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
    }
}
