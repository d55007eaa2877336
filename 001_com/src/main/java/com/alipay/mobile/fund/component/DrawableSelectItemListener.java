/*
 * Draws a bubble holding the selected point's value next to a chart point. onDrawSelectItem
 * formats the value, measures it with the shared paint and picks a side: left of the point when
 * the text fits there, otherwise right using flippedBubbleBg. drawBubble then places the
 * background and the text. All sizes are converted from dp or sp once, when the object is created.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.fund.util.FontUtils;
import com.alipay.mobile.fund.util.PixelUtils;

import java.text.DecimalFormat;

import org.achartengine.model.SeriesSelection;

public class DrawableSelectItemListener implements DrawableXYSeriesRenderer.DrawSelectItemListener {

    private static final String TAG = DrawableSelectItemListener.class.getName();

    private final float    bubbleTopGap    = PixelUtils.dpToPx(8.0f);
    private final float    arrowWidth      = PixelUtils.dpToPx(6.667f);
    Drawable               bubbleBg;
    Drawable               flippedBubbleBg;
    private final float    bubbleTopPad    = PixelUtils.dpToPx(7.5f);
    private final float    bubbleLeftPad   = PixelUtils.dpToPx(18.33f);
    private final float    flipThreshold   = PixelUtils.dpToPx(20.0f);
    private final float    arrowOffsetX    = PixelUtils.dpToPx(12.0f);
    private final float    textSizePx      = PixelUtils.spToPx(15.0f);
    private final float    extraWidth;


    private Paint     textPaint;

    /**
     * extraWidth is 0, so the bubble's width is padding plus text width.
     */
    public DrawableSelectItemListener(Context context) {
        bubbleBg = context.getResources().getDrawable(R.drawable.yeb_chart_pop_bg);
        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        this.extraWidth = 0;
    }

    /**
     * top is the bubble's bottom edge, and the background runs from 8dp left of left to 8dp left
     * of originX. The text starts arrowWidth in from that edge.
     */
    private void drawBubble(Canvas canvas, String text, float top, Rect boundRect, float width, float height, float originX, Drawable bubbleBgBitmap) {
        float left = originX - width;
        float bubbleTop = top - height;
        try {
            float arrowTopPadding = arrowWidth;
            float textHeight = (float) boundRect.height();
            bubbleBgBitmap.setBounds((int) left - (int) PixelUtils.dpToPx(8.0f), (int) bubbleTop, (int) originX - (int) PixelUtils.dpToPx(8.0f), (int) top);
            bubbleBgBitmap.draw(canvas);

            textPaint.setTextSize(textSizePx);

            canvas.drawText(text, arrowTopPadding + left - PixelUtils.dpToPx(8f), textHeight + bubbleTop - 2f, textPaint);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "{[info=drawBubble], [msg=" + e.getMessage() + "]}");
            LoggerFactory.getTraceLogger().error("StackTrace", e); //捕获一下
        }
    }

    @Override
    public final void onDrawSelectItem(Canvas canvas, SeriesSelection selection, float x, float y) {
        if (selection == null) {
            return;
        }
        // The value always has four decimals and at least one integer digit: 0.5 gives "0.5000".
        String bubbleDesc = new DecimalFormat("######0.0000").format(selection.getValue());

        textPaint.setTextSize(textSizePx);
        Rect rect;
        rect = FontUtils.getTextBounds(bubbleDesc, textPaint);
        // The left side is used when text width plus 20dp is less than x. At 3px per dp, a 90px
        // text at x=200 fits, since 90+60 < 200. originX is x plus 8dp and drawBubble shifts 8dp
        // back, so the bubble's right edge lands on x.
        if (rect.width() + flipThreshold < x) {//剩余宽度不多了，向左弹出提示气泡

            drawBubble(canvas,bubbleDesc,y - arrowOffsetX,rect,bubbleLeftPad + rect.width() + extraWidth,rect.height() + bubbleTopPad,x + bubbleTopGap,bubbleBg);
        }else {
            float width = bubbleLeftPad + rect.width() + extraWidth;
            float originX = x + width;
            float top = y - arrowOffsetX;
            // Here the bubble's left edge sits about 16dp left of x, and the bubble extends
            // rightwards.
            drawBubble(canvas,bubbleDesc,top,rect,width,rect.height() + bubbleTopPad,originX - bubbleTopGap,flippedBubbleBg);
        }
    }
}
