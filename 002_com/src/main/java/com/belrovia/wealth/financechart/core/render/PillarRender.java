/*
 * Draws one bar centred at mLeftX with half-width mUnit inside mContentRect. The bar's vertical
 * offset comes from the model's volValue. mPillarType selects the shape: "CANDLE_BAR" draws a bar
 * up or down from the rect's vertical middle, and any other value, including null or empty, draws
 * a bar up from the bottom. Callers set the canvas, paint, data and type before draw.
 */
package com.belrovia.wealth.financechart.core.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.model.chart.PillarModel;

public class PillarRender extends RenderObject {
    private Rect mContentRect;
    private float mLeftX;
    private float mUnit;
    private Canvas mCanvas;
    private Paint mPaint;
    private PillarModel pillarModel;
    private String mPillarType = "VOLUME_BAR";

    public PillarRender(Context context) {
        super(context);
    }

    private void drawCandlePillar() {
        if (pillarModel.solid) {
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }

        if (pillarModel.isPositive) {
            // The top is capped at bottom - 1, so the bar is always at least one unit tall.
            float top = pillarModel.volValue + mContentRect.top;
            if (top > mContentRect.bottom - 1) {
                top = mContentRect.bottom - 1;
            }

            // The baseline is the rect's vertical middle. Rect.height() is an int, so odd heights
            // round down, e.g. top 100 and bottom 201 give a middle of 151.
            drawRect(mLeftX - mUnit + (StockGraphicsUtils.dip2px(mContext, 2f) / 2), top, mLeftX + mUnit - (StockGraphicsUtils.dip2px(mContext, 2f) / 2), mContentRect.bottom - mContentRect.height() / 2);
        } else {
            // A negative bar grows downward from the middle by volValue and is inset 1 on each
            // side. The positive bar above is inset by half of dip2px(2f) instead.
            drawRect(mLeftX - mUnit + 1, mContentRect.bottom - mContentRect.height() / 2, mLeftX + mUnit - 1, mContentRect.bottom - mContentRect.height()
                / 2 + pillarModel.volValue);
        }
    }

    private void drawVolPillar() {
        if (pillarModel.solid) {
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }
        // Example: with rect top 100, bottom 200 and volValue 150, the top would be 250, so it is
        // capped at 199.
        float top = pillarModel.volValue + mContentRect.top;
        if (top > mContentRect.bottom - 1) {
            top = mContentRect.bottom - 1;
        }
        // The bottom edge extends half of dip2px(1f) below the rect.
        drawRect(mLeftX - mUnit + 1, top, mLeftX + mUnit - 1, mContentRect.bottom + StockGraphicsUtils.dip2px(mContext, 1f) / 2);
    }

    @Override
    public void draw() {
        // Empty pillars draw nothing, and the paint must already be set before the color is
        // applied.
        if (pillarModel == null || pillarModel.isEmpty) {
            return;
        }

        mPaint.setColor(pillarModel.pillarColor);

        // A switch on a null String throws NullPointerException, so null and empty are reset to
        // the volume type first.
        if (TextUtils.isEmpty(mPillarType)) {
            mPillarType = "VOLUME_BAR";
        }

        switch (mPillarType) {
            case "VOLUME_BAR":
                drawVolPillar();
                break;
            case "CANDLE_BAR":
                drawCandlePillar();
                break;
            default:
                drawVolPillar();
                break;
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

    public void setData(PillarModel pillarModel, Rect contentRect, float leftX, float uint) {
        this.pillarModel = pillarModel;
        this.mLeftX = leftX;
        this.mContentRect = contentRect;
        this.mUnit = uint;
    }

    public void setPaint(Paint paint) {
        this.mPaint = paint;

    }

    public void setType(String type) {
        this.mPillarType = type;
    }
}
