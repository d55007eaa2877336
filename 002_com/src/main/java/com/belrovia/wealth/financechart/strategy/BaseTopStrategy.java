/*
 * Base for the sub-strategy that draws along the top edge of the chart. The constructor builds one
 * anti-aliased, filled paint whose 9 dp text size passes through dip2px. draw stores the canvas
 * and stops when the canvas or the data model is null. Otherwise it calls three layer hooks in
 * order. They are empty here, so subclasses override them to draw, relying on mChartBaseDataModel,
 * mSelectedItem and isLongPress having been set through the setters.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.core.ISubStrategy;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

public abstract class BaseTopStrategy implements ISubStrategy {
    protected Context mContext;
    protected boolean isLongPress;
    protected ChartBaseDataModel mChartBaseDataModel;
    protected int mSelectedItem;
    protected Canvas mCanvas;
    /**
     * Shared across every layer and subclass call, so a property changed for one text stays in
     * effect until it is changed again.
     */
    protected Paint mTopPaint;

    public BaseTopStrategy(Context context) {
        mContext = context;
        mTopPaint = new Paint();
        mTopPaint.setAntiAlias(true);
        mTopPaint.setTextSize(StockGraphicsUtils.dip2px(mContext, 9));
        mTopPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setFormatter(Formatter formatter) {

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
    public void draw(Canvas canvas) {
        // Stored before the null check, so a null canvas still overwrites the field.
        mCanvas = canvas;

        if (mCanvas == null) {
            return;
        }

        if (mChartBaseDataModel == null) {
            return;
        }

        // Reached only when both the canvas and the data are non-null, so overriding layers can
        // use them without checking.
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

    }
}
