/*
 * Draws a single candlestick: a body between the open and close offsets plus wicks to the high and
 * low offsets, all shifted down by mContentTop and centred on mLeftX. A caller sets the canvas and
 * paint, then calls setData, then draw. mHeightMin is the threshold for the open-close gap. When
 * the gap is larger, the body spans open to close. When it is smaller, the body is drawn
 * mHeightMin taller, so it stays visible.
 */
package com.belrovia.wealth.financechart.core.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.model.chart.CandleModel;
import com.belrovia.wealth.financechart.model.chart.PillarModel;

/**
 * K柱渲染
 */
public class CandleRender extends RenderObject {
    private float mContentTop;
    private Canvas mCanvas;
    private Paint mPaint;
    private CandleModel mCandleModel;
    private float mLeftX;
    private float mUnit;
    /**
     * Field initializers run after the super constructor, so mContext is already set when this
     * value is computed.
     */
    private float mHeightMin = StockGraphicsUtils.dip2px(mContext, 1f);

    public CandleRender(Context context) {
        super(context);
    }

    @Override
    public void draw() {
        // setPaint must have been called, because the paint is used below before any null check.
        if (mCandleModel == null) {
            return;
        }

        mPaint.setColor(mCandleModel.pillarColor);

        if (mCandleModel.solid) {
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }

        // Example: with mHeightMin 3, open 50 and close 52, neither this test (53 < 52) nor the
        // next one (50 > 55) holds. Drawing then falls to the flat cases.
        if (mCandleModel.openPoint + mHeightMin < mCandleModel.closePoint) //上涨
        {
            // 顶部线段
            drawLine(mLeftX, mCandleModel.highPoint + mContentTop, mLeftX, mCandleModel.openPoint + mContentTop);

            // 方块
            drawRect(mLeftX - mUnit + 1, mCandleModel.openPoint + mContentTop, mLeftX + mUnit - 1, mCandleModel.closePoint + mContentTop);

            //底部线段
            drawLine(mLeftX, mCandleModel.closePoint + mContentTop, mLeftX, mCandleModel.lowPoint + mContentTop);
        } else if (mCandleModel.openPoint > mCandleModel.closePoint + mHeightMin)//下跌
        {
            // 顶部线段
            drawLine(mLeftX, mCandleModel.highPoint + mContentTop, mLeftX, mCandleModel.closePoint + mContentTop);
            // 方块
            drawRect(mLeftX - mUnit + 1, mCandleModel.closePoint + mContentTop, mLeftX + mUnit - 1, mCandleModel.openPoint + mContentTop);
            //底部线段
            drawLine(mLeftX, mCandleModel.openPoint + mContentTop, mLeftX, mCandleModel.lowPoint + mContentTop);
        } else if (mCandleModel.highPoint == mCandleModel.closePoint
                && mCandleModel.lowPoint == mCandleModel.closePoint) {//一条直线的情况
            // When high, low and close coincide, only a bar of about mHeightMin height is drawn,
            // with no wicks.
            drawRect(mLeftX - mUnit + 1, mCandleModel.closePoint + mContentTop,
                mLeftX + mUnit - 1, mCandleModel.openPoint + mContentTop + mHeightMin);
            return;
        } else { //平盘
            //顶部线段
            drawLine(mLeftX, mCandleModel.highPoint + mContentTop, mLeftX, mCandleModel.closePoint + mContentTop);
            //方块判断涨跌
            if (mCandleModel.closePoint > mCandleModel.openPoint) {
                //上涨
                drawRect(mLeftX - mUnit + 1, mCandleModel.openPoint + mContentTop,
                    mLeftX + mUnit - 1, mCandleModel.closePoint + mContentTop + mHeightMin);
            } else {
                //下跌
                drawRect(mLeftX - mUnit + 1, mCandleModel.closePoint + mContentTop,
                    mLeftX + mUnit - 1, mCandleModel.openPoint + mContentTop + mHeightMin);
            }
            //底部线段
            drawLine(mLeftX, mCandleModel.openPoint + mContentTop, mLeftX, mCandleModel.lowPoint + mContentTop);
        }
    }

    public void drawLine(float x1, float y1, float x2, float y2) {
        if (mCanvas != null && mPaint != null) {
            mCanvas.drawLine(x1, y1, x2, y2, mPaint);
        }
    }

    public void drawRect(float left, float top, float right, float bottom) {
        if (mCanvas != null && mPaint != null) {
            mCanvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    public void setCanvas(Canvas canvas) {
        this.mCanvas = canvas;
    }

    public void setData(PillarModel pillarModel, float contentTop, float leftX, float uint) {
        // The cast throws ClassCastException unless the model is a CandleModel or null.
        this.mCandleModel = (CandleModel) pillarModel;
        this.mLeftX = leftX;
        this.mContentTop = contentTop;
        this.mUnit = uint;
    }

    public void setPaint(Paint paint) {
        this.mPaint = paint;
    }
}
