/*
 * Base for the sub-strategy that draws along the chart's right edge. The constructor prepares one
 * reusable text paint: anti-aliased, filled, with a 9 dp size passed through dip2px. draw stores
 * the canvas and runs three layer hooks in order. All three hooks are empty here, and draw makes
 * no null checks, so overriding layers must handle missing data or a missing canvas themselves.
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

public abstract class BaseRightStrategy implements ISubStrategy {
    protected Context mContext;
    protected boolean isLongPress;
    protected ChartBaseDataModel mChartBaseDataModel;
    protected int mSelectedItem;
    protected Canvas mCanvas;
    /**
     * Created once per instance and shared by subclasses, so any colour or size change made for
     * one text carries over to the next draw unless it is reset.
     */
    protected Paint mRightTextPaint;

    public BaseRightStrategy(Context context) {
        mContext = context;
        // setTextSize takes pixels, so the 9 passes through dip2px before it is applied.
        mRightTextPaint = new Paint();
        //抗锯齿
        mRightTextPaint.setAntiAlias(true);
        //文字大小
        mRightTextPaint.setTextSize(StockGraphicsUtils.dip2px(mContext, 9));
        //设置填充风格
        mRightTextPaint.setStyle(Paint.Style.FILL);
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
        // Unlike the top and left bases, draw checks neither the canvas nor the data before the
        // layers run.
        mCanvas = canvas;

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
