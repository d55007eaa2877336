/*
 * Draws a small marker dot and, optionally, a vertical connecting line inside one view, using one
 * shared Paint on a software layer. Callers configure it through the setters: size, the two
 * position flags, data, colour, radius, padding, line width and whether to show the line. These
 * values are read only when onDraw runs, and none of the setters redraws the view by itself.
 * onDraw draws nothing until data is non-null and setViewSize has given a non-zero width and
 * height. It then calls drawCircle and, after showFlag(true), drawLine; both pick the same corner
 * from upperFlag and leftFlag.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.stockplate.model.MTDotModel;

/**
 * 圆点与线段共用一个view，使用软件Layer进行绘制
 */
public class MarketTrendTagView extends View {
    private static final String TAG = "MarketTrendTagView";

    /**
     * Inset in pixels between the edge of the drawing area and the dot. Both this and circleRadius
     * start from StockGraphicsUtils.dip2px(context, 2f), and their setters can replace them.
     */
    private float viewPadding;
    private Paint paint = new Paint();
    private MTDotModel data; // tag数据model

    private float circleRadius;

    /**
     * Drawing size comes from setViewSize, not from the view's measured size. While either value
     * is 0, onDraw draws nothing.
     */
    private float viewWidth;
    private float viewHeight;

    /**
     * When upperFlag is true, the dot sits at the bottom of the drawing area and the line runs up
     * from it. When leftFlag is true, the dot and line sit at the right edge; when it is false,
     * they sit at the left edge.
     */
    private boolean upperFlag;
    private boolean leftFlag;

    private int color;

    private boolean showLine;

    /**
     * Stroke width in pixels for the connecting line. It is 2 unless setLineWidth changes it.
     */
    private int lineWidth;

    public MarketTrendTagView(Context context) {
        super(context);
        initView();
    }

    public MarketTrendTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关掉硬件加速
        setWillNotDraw(false);
        viewPadding = StockGraphicsUtils.dip2px(getContext(), 2f);
        circleRadius = StockGraphicsUtils.dip2px(getContext(), 2f);

        lineWidth = 2;
        color = ContextCompat.getColor(getContext(), R.color.market_trend_tag_color);

        // drawCircle and drawLine set these again on every draw, because each draw changes the
        // stroke width and setColor may have replaced color since construction.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "data is null, return");
            return;
        }

        if (viewWidth == 0 || viewHeight == 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "width or height is 0, return");
            return;
        }

        drawCircle(canvas);
        if (showLine) {
            drawLine(canvas);
        }
    }

    /**
     * 画圆点
     *
     * @param canvas
     */
    private void drawCircle(Canvas canvas) {
        LoggerFactory.getTraceLogger().debug(TAG, "drawCircle");

        if (canvas == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "canvas is null, return");
            return;
        }

        if (data == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "market trend tag data is null, return");
            return;
        }

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(circleRadius);
        // Worked example with radius 4, padding 4 and size 100x40. upperFlag true and leftFlag
        // false gives a centre of (8, 32); both true gives (92, 32); both false gives (8, 8);
        // upperFlag false and leftFlag true gives (92, 8).
        if (upperFlag && !leftFlag) {//左上的圆点
            canvas.drawCircle(circleRadius + viewPadding, viewHeight - circleRadius - viewPadding, circleRadius, paint);
        } else if (upperFlag && leftFlag) {//右上的圆点
            canvas.drawCircle(viewWidth - circleRadius - viewPadding, viewHeight - circleRadius - viewPadding, circleRadius, paint);
        } else if (!upperFlag && !leftFlag) {//左下的圆点
            canvas.drawCircle(circleRadius + viewPadding, circleRadius + viewPadding, circleRadius, paint);
        } else {//右下的圆点
            canvas.drawCircle(viewWidth - circleRadius - viewPadding, circleRadius + viewPadding, circleRadius, paint);
        }
    }

    /**
     * 画线段
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        LoggerFactory.getTraceLogger().debug(TAG, "drawLine");
        if (canvas == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawLine->canvas is null, return");
            return;
        }

        // Even with showFlag(true), the line is skipped when the tag text (the dot's name) is empty.
        if (data == null || TextUtils.isEmpty(data.name)) {
            LoggerFactory.getTraceLogger().debug(TAG, "drawLine->\u6807\u7b7e\u6587\u6848\u4e3a\u7a7a, return");
            return;
        }

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        // The line's x always matches the dot centre for the same case. In the upper cases the
        // line spans from viewPadding to viewHeight - viewPadding and passes through the dot. In
        // the lower cases it starts at the dot centre. With the numbers above, it runs from y 4 to
        // 36 (upper) or from y 8 to 36 (lower).
        if (upperFlag && !leftFlag) {//左上的线段
            canvas.drawLine(circleRadius + viewPadding, viewPadding, circleRadius + viewPadding,
                    viewHeight - viewPadding, paint);
        } else if (upperFlag && leftFlag) {//右上的线段
            canvas.drawLine(viewWidth - circleRadius - viewPadding, viewPadding, viewWidth - circleRadius - viewPadding,
                    viewHeight - viewPadding, paint);
        } else if (!upperFlag && !leftFlag) {//左下的线段
            canvas.drawLine(circleRadius + viewPadding, circleRadius + viewPadding, circleRadius + viewPadding,
                    viewHeight - viewPadding, paint);
        } else {//右下的线段
            canvas.drawLine(viewWidth - circleRadius - viewPadding, circleRadius + viewPadding,
                    viewWidth - circleRadius - viewPadding, viewHeight - viewPadding, paint);
        }
    }

    public void setTextSize(float fontSize) {
        // do nothing
    }

    /**
     * Must be called with non-zero values before anything is drawn. The values are canvas pixels
     * and are used directly as the bounds for all positions.
     */
    public void setViewSize(float viewWidth, float viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * 左右位置标志
     *
     * @param leftFlag
     */
    public void setLeftFlag(boolean leftFlag) {
        this.leftFlag = leftFlag;
    }

    public void setData(MTDotModel data) {
        this.data = data;
    }

    /**
     * 上下位置标志
     *
     * @param upperFlag
     */
    public void setUpperFlag(boolean upperFlag) {
        this.upperFlag = upperFlag;
    }

    /**
     * 是否展示连线
     *
     * @param isShow
     */
    public void showFlag(boolean isShow) {
        showLine = isShow;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setViewPadding(float viewPadding) {
        this.viewPadding = viewPadding;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /**
     * Replaces the colour read from R.color.market_trend_tag_color in initView. The Paint picks it
     * up on the next draw of the dot and line.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
