/*
 * Base for the sub-strategy that writes axis text along the left edge of the chart's two regions.
 * draw stores the canvas and returns early with a warning when the data model or the canvas is
 * null. Otherwise it runs the three layers in order. Only layer 3 does work by default: it calls a
 * subclass hook for each region that is not flagged invisible. Data, selection, long-press state
 * and formatter sit in fields that must be set before draw.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Canvas;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.core.ISubStrategy;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

public abstract class BaseLeftStrategy implements ISubStrategy {

    private static final String TAG = BaseLeftStrategy.class.getSimpleName();
    protected Context mContext;
    protected Formatter mFormatter;
    protected boolean isLongPress;
    protected ChartBaseDataModel mChartBaseDataModel;
    protected int mSelectedItem;
    protected Canvas mCanvas;

    public BaseLeftStrategy(Context context) {
        mContext = context;
    }

    @Override
    public void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
    }

    @Override
    public void setData(ChartBaseDataModel chartBaseDataModel) {
        mChartBaseDataModel = chartBaseDataModel;
    }

    @Override
    public void preDraw(Canvas canvas) {

    }

    @Override
    public void uninit() {

    }

    @Override
    public void setConfig(ChartConfig config) {

    }

    @Override
    public void init() {

    }

    @Override
    public void setLongPress(boolean isLongPress) {
        this.isLongPress = isLongPress;
    }

    @Override
    public void setFormatter(Formatter formatter) {
        // Stays null until this is called, so subclasses that format text need it set first.
        mFormatter = formatter;
    }

    @Override
    public void draw(Canvas canvas) {
        // The canvas is stored before the null check, so a null argument replaces the previous
        // canvas.
        mCanvas = canvas;
        LoggerFactory.getTraceLogger().info(TAG, "draw");
        if (mChartBaseDataModel == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "draw->chart data is null");
            return;
        }
        if (mCanvas == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "draw->canvas is null");
            return;
        }
        drawLayer1();
        drawLayer2();
        drawLayer3();
    }

    @Override
    public void drawLayer1() {

    }

    @Override
    public void drawLayer2() {

    }

    @Override
    public void drawLayer3() {
        // Expects both region models to be non-null; a region with invisibleRegion set gets no
        // left text.
        if (!mChartBaseDataModel.region1Model.invisibleRegion) {
            drawRegion1LeftText();
        }
        if (!mChartBaseDataModel.region2Model.invisibleRegion) {
            drawRegion2LeftText();
        }
    }

    /**
     * Called only from drawLayer3, after draw has confirmed that the data and the canvas are
     * non-null.
     */
    public abstract void drawRegion1LeftText();
    public abstract void drawRegion2LeftText();
}
