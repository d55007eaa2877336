/*
 * Draws a stock's historical performance chart on a custom View: bars for the first data series,
 * optional polylines for the second and third, a legend row at the bottom, left and right axis
 * labels, and a rounded tooltip with a pointer when both title and subtitle are set. Callers hand
 * over the data through calcDarwingData, which stores it and schedules a redraw. onLayout fixes
 * the drawing bounds, and onDraw then runs the legend, drawBars, drawLines and prepareLists in
 * that order, with each helper drawing onto the canvas held in a field. animateY drives phaseY
 * (bar height) and phaseV (line height) from 0 to 1 through their setters, and each animation
 * frame triggers another invalidate.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.secuprod.biz.service.gw.stockv50.model.PerformanceItemV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.PeriodItemV50PB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides drawing, the class listens to its own animators so that every frame of phaseY or phaseV
 * repaints the view.
 */
public class StockAchievementChart extends View implements ValueAnimator.AnimatorUpdateListener {
    private Context context;
    private List<PerformanceItemV50PB> performanceList;
    private String title; //标题
    private String subtitle; //副标题
    private String unit; //单位
    /**
     * Set at the start of each onDraw so the private draw helpers can reach it; it only points at
     * a usable canvas while onDraw is running.
     */
    private Canvas canvas;
    /**
     * Scales the polyline heights; 1 draws the lines at full height and 0 collapses every point
     * onto the zero line.
     */
    protected float phaseV = 1f;
    private Rect bounds;
    /**
     * Scales the bar heights the same way phaseV scales the lines: at 0.5 a bar for value 10
     * reaches half its full height above the zero line.
     */
    protected float phaseY = 1f;
    /**
     * Every vertical position adds this offset; onLayout replaces the initial 25 with 21dp and
     * also removes it from the bounds height.
     */
    private int topOffset = 25;

    private int textColor;        //默认字体颜色
    private int textBackgroundColor;    //提示框颜色
    private int lineColor;        //默认线的颜色
    private int zeroLineColor;        //默认0点线的颜色
    private int histogramColor;         //默认直方图的颜色
    private boolean drawLine = false;

    /**
     * Hit rectangles for the bars, rebuilt on each drawBars call and indexed by period in
     * drawLines, so drawBars has to run first.
     */
    private ArrayList barRects;
    private ObjectAnimator phaseYAnimator;
    private ObjectAnimator phaseVAnimator;

    public StockAchievementChart(Context context) {
        super(context);
        initColors(context);
    }

    public StockAchievementChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    /**
     * Theme colors are resolved once at construction through the night-mode resource lookup, so a
     * theme change only takes effect in a newly built view.
     */
    private void initColors(Context context) {
        this.context = context;
        bounds = new Rect();
        //初始化颜色。
        lineColor = ThemeUtils.getColor(context, ThemeUtils.getNightResourceId(context, R.color.stock_detail_cell_achievement_chart_line_color));
        zeroLineColor = ThemeUtils.getColor(context, ThemeUtils.getNightResourceId(context, R.color.stock_detail_cell_achievement_chart_line_zero_color));
        histogramColor = ThemeUtils.getColor(context, ThemeUtils.getNightResourceId(context, R.color.stock_detail_cell_achievement_chart_histogram_color));
        textColor = ThemeUtils.getColor(context, ThemeUtils.getNightResourceId(context, R.color.stock_detail_cell_achievement_chart_text_color));
        textBackgroundColor = ThemeUtils.getColor(context, ThemeUtils.getNightResourceId(context, R.color.stock_detail_cell_achievement_chart_text_background_color));
    }

    /**
     * 父类方法，绘制视图
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stored before anything is drawn because drawBars, drawLines and the label helpers all
        // draw through this field.
        this.canvas = canvas;
        if (performanceList != null && performanceList.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
			/**
			 * 根据performanceList.size()的长度适应文字和图形的大小。
			 * */
            int size = performanceList.size();
            // At most three series get a legend entry, and the text shrinks from 11dp to 10dp only
            // when all three are present.
            int index = size > 3 ? 3 : size;
            //此处如果数据组数大于2，则字号调整为10。
            if (index > 2) {
                paint.setTextSize(StockGraphicsUtils.dpToPx(this.context, 10));
            } else {
                paint.setTextSize(StockGraphicsUtils.dpToPx(this.context, 11));
            }

            Rect rect = new Rect();
            // The legend strip is the lowest fifth of the bounds, inset 50dp on each side, the
            // same left and right margins the bars use.
            rect.top = bounds.height() * 4 / 5 + topOffset;
            rect.bottom = bounds.height() + topOffset;
            rect.left = StockGraphicsUtils.dpToPx(context, 50);
            rect.right = bounds.width() - StockGraphicsUtils.dpToPx(context, 50);

            int rectRadius = StockGraphicsUtils.dpToPx(this.context, 3);

            // The first entry sits at the strip's left edge. The second sits a third of the way
            // across, or right-aligned when it is the last one. The third is always right-aligned,
            // leaving room for its dot (two radii), a 2dp gap and its text.
            for (int i = 0; i < index; i++) {
                PerformanceItemV50PB performanceItemV50PB = performanceList.get(i);
                String text = performanceItemV50PB.performanceValue;

                int rightDistance = StockGraphicsUtils.dpToPx(this.context, 2);
                int leftDistance = rect.left;

                int fontHeight = StockGraphicsUtils.getTextHeight(paint, text);
                int fontWidth = StockGraphicsUtils.measureTextWidth(paint, text);

                if (0 == i) {
                    paint.setColor(histogramColor);

                } else if (1 == i) {
                    paint.setColor(lineColor);
                    if (i == index - 1) {
                        // With two series the second entry is pushed right so that dot plus text
                        // end exactly at rect.right.
                        leftDistance += rect.width() - (fontWidth + rectRadius * 2 + rightDistance);
                    } else {
                        leftDistance += rect.width() / 3;
                    }

                } else {
                    paint.setColor(lineColor);
                    leftDistance += rect.width() - (fontWidth + rectRadius * 2 + rightDistance);
                }

                paint.setStyle(Paint.Style.FILL);
                // The dot is vertically centered in the strip, then moved 8dp down; the text below
                // uses the same 8dp shift so the two line up.
                this.canvas.drawCircle(leftDistance, rect.top + rect.height() / 2 + StockGraphicsUtils.dpToPx(context, 8), rectRadius, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(textColor);
                // The text starts after the dot's full diameter plus the 2dp gap, and half the
                // text height is added so the baseline centers it on the dot.
                this.canvas.drawText(text, leftDistance + rectRadius * 2 + rightDistance, rect.top + rect.height() / 2 + fontHeight / 2 + StockGraphicsUtils.dpToPx(context, 8), paint);

            }

            //绘制历史业绩
            drawBars();
            // Runs after drawBars because it reads the hit rectangles that drawBars has just
            // rebuilt.
            drawLines();
            // Axis labels are drawn last, over the bars and lines.
            prepareLists();
            /**上升或下降的文字提示*/
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle)) {
                // The tooltip pill is shown only when both title and subtitle are non-empty, and
                // its text is the two joined by a space.
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(ContextCompat.getColor(this.context, R.color.stock_detail_cell_achievement_chart_text_growstate_color));
                paint.setTextSize(StockGraphicsUtils.dpToPx(this.context, 12));
                String str = title + " " + subtitle;
                int width = StockGraphicsUtils.measureTextWidth(paint, str);
                RectF rectF = new RectF();
                rectF.top = StockGraphicsUtils.dpToPx(this.context, 16);
                rectF.bottom = rectF.top + StockGraphicsUtils.dpToPx(this.context, 23);
                rectF.right = bounds.width() - StockGraphicsUtils.dpToPx(context, 15);
                // The pill is anchored 15dp from the right edge of the view and widened to the
                // text width plus 15dp padding on each side; its top is 16dp and its height 23dp.
                rectF.left = rectF.right - width - StockGraphicsUtils.dpToPx(context, 15) * 2;

                paint.setStyle(Paint.Style.FILL);
                //填充矩形-----------------------
                paint.setColor(textBackgroundColor);
                this.canvas.drawRoundRect(rectF, StockGraphicsUtils.dpToPx(this.context, 1), StockGraphicsUtils.dpToPx(this.context, 1), paint);

                // 绘制箭头指向
                int left = StockGraphicsUtils.dpToPx(context, 50);
                int right = StockGraphicsUtils.dpToPx(context, 50);
                // These values repeat drawBars' geometry so that the pointer lines up with the bar
                // slots.
                int barRectWidth = (bounds.width() - right - left) / 9;
                // The tip sits at the center of the ninth slot, the slot of the bar at index 4,
                // because bars only occupy even slots.
                int pointX = bounds.width() - right - barRectWidth / 2;
                float pointY = rectF.bottom + StockGraphicsUtils.dpToPx(this.context, 6);
                Path path = new Path();
                path.moveTo(pointX, pointY);
                // The triangle's base starts 1dp inside the pill and is 10dp wide, and its tip
                // hangs 6dp below the pill, so the shape reads as one filled callout.
                path.lineTo(pointX - StockGraphicsUtils.dpToPx(this.context, 5), rectF.bottom - StockGraphicsUtils.dpToPx(this.context, 1));
                path.lineTo(pointX + StockGraphicsUtils.dpToPx(this.context, 5), rectF.bottom - StockGraphicsUtils.dpToPx(this.context, 1));
                path.close();
                this.canvas.drawPath(path, paint);

                //绘制文字
                paint.setColor(ContextCompat.getColor(this.context, R.color.stock_detail_cell_achievement_chart_text_growstate_color));
                paint.setTextSize(StockGraphicsUtils.dpToPx(this.context, 12));
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float x = rectF.left + StockGraphicsUtils.dpToPx(this.context, 15);
                // Centers the text vertically: for example, with top -11, bottom 3 and centerY 40,
                // the baseline is 40 + 7 - 3 = 44.
                int y = (int) (rectF.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
                this.canvas.drawText(str, x, y, paint);
            }
        }
    }

    /**
     * 绘制右坐标
     */
    @SuppressWarnings("unchecked")
    private void drawPercentLabels(List itemList) {

        //如果没有数据，就不显示坐标了
        if (itemList.size() == 0) {
            return;
        }

        // Right-axis labels for percent series: three values at the top, middle and bottom of the
        // plotting range, each shown as a percentage.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(textColor);
        paint.setTextSize(StockGraphicsUtils.dpToPx(context, 11));

        // Max and min are taken over the pooled periods of every percent series, so all of them
        // share one scale.
        float maxY = maxValue(itemList);
        float minY = minValue(itemList);

        float topY;
        float bottomY;

        // The range always includes zero and gets 20% headroom: with values from 0.05 to 0.10 it
        // becomes 0 to 0.12, and the labels read 12.00%, 6.00% and 0.00%.
        if (minY > 0) {
            topY = (float) (maxY * 1.2);
            bottomY = 0;
        } else if (maxY < 0) {
            topY = 0;
            bottomY = (float) (minY * 1.2);
        } else {
            topY = (float) (maxY * 1.2);
            bottomY = (float) (minY * 1.2);
        }

        float totalHeight = topY - bottomY;
        float stepHeight = totalHeight / 2.0f;

        //图表区域：top = height() / 5, bottom = height() / 5 * 4
        int labelX = bounds.width() - StockGraphicsUtils.dpToPx(this.context, 50);
        float labelYTop = bounds.height() / 5 + topOffset;
        float labelYGap = bounds.height() * 3 / 5 - StockGraphicsUtils.dpToPx(this.context, 10);

        int textMinDistance = StockGraphicsUtils.dpToPx(this.context, 6);

        for (int i = 0; i < 3; i++) {
            float y = topY - (i * stepHeight);

            String text;
            // Values are fractions and are multiplied by 100 before formatting, so 0.1234 becomes
            // "12.34%".
            y *= 100;
            // The cut-offs sit just below the point where the finer format would round up: 999.95
            // would print as 1000.0 with one decimal, so it switches to no decimals instead.
            if (Math.abs(y) >= 999.95f) {
                //保留整数, 四舍五入
                text = String.format("%.0f%%", y);
            } else if (Math.abs(y) >= 99.995f) {
                text = String.format("%.1f%%", y);
            } else {
                text = String.format("%.2f%%", y);
            }
            int fontHeight = StockGraphicsUtils.getTextHeight(paint, text);
            int fontWidth = StockGraphicsUtils.measureTextWidth(paint, text);
            // With right alignment and x at labelX plus the text width plus 6dp, the text's left
            // edge lands 6dp right of the plotting area.
            canvas.drawText(text, labelX + fontWidth + textMinDistance, labelYTop + i * (labelYGap / 2) + fontHeight / 2, paint);
        }
    }

    /**
     * 绘制直方图
     */
    private void drawBars() {
        //敲定数据
        PerformanceItemV50PB item = performanceList.get(0);

        // Only the first series becomes bars; if it or its period list is null, no bars, zero line
        // or hit rectangles are drawn.
        if (item != null && item.periodItemList != null) {
            // Rebuilt on each draw so the hit rectangles always match the current data and size.
            barRects = new ArrayList();
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            float maxY = maxValue(item.periodItemList);
            float minY = minValue(item.periodItemList);
            float topY = 0;
            float bottomY = 0;
            boolean drawBottom = false;

            // The scale always includes zero with 20% headroom; drawBottom is set only when the
            // values cross zero, which means bars can go both up and down.
            if (minY >= 0) {
                topY = (float) (maxY * 1.2);
                bottomY = 0;
            } else if (maxY <= 0) {
                topY = 0;
                bottomY = (float) (minY * 1.2);
            } else           // 上下均有
            {
                topY = (float) (maxY * 1.2);
                bottomY = (float) (minY * 1.2);

                drawBottom = true;
            }

            int paddingY = StockGraphicsUtils.dpToPx(context, 0);

            // When every value is 0 both bounds are 0, and setting topY to 1 avoids dividing by
            // zero: totalV becomes 1, baseY equals the available height, and the zero line sits at
            // the bottom of the plotting area.
            if (topY == bottomY) {
                // All values are zero: keep the zero line at the chart bottom.
                topY = 1;
            }
            float totalV = topY - bottomY;
            // The plotting height is three fifths of the bounds less 10dp, the same span the axis
            // labels are spread over.
            float avaliableHeight = bounds.height() * 3 / 5 - paddingY * 2 - StockGraphicsUtils.dpToPx(context, 10);
            // Distance from the top of the plotting area down to the zero line. For values 10 and
            // -5, topY is 12, bottomY is -6, totalV is 18, and with 180px available the zero line
            // is 120px down.
            float baseY = avaliableHeight * topY / totalV;   // top距离

            // Space below the zero line, 60px in the example, which negative bars are scaled into.
            float bottomBreak = avaliableHeight * (totalV - topY) / totalV;

            int itemSize = item.periodItemList.size();
            int topY2 = bounds.height() / 5 + topOffset;
            int bottomY2 = bounds.height() * 4 / 5 + topOffset;
            int left = StockGraphicsUtils.dpToPx(this.context, 50);
            int right = StockGraphicsUtils.dpToPx(this.context, 50);

            // The width is cut into nine equal slots; bars fill the even slots 0, 2, 4, 6 and 8,
            // with a gap slot between each pair.
            int barRectWidth = (bounds.width() - right - left) / 9;

            //先绘制直方图
            float offsetY = topY2 + paddingY + baseY;
            // Each period gets its slot, its bar and its name label, and a hit rectangle is
            // recorded in the same order.
            for (int i = 0; i < itemSize; i++) {
                PeriodItemV50PB periodItem = (PeriodItemV50PB) item.periodItemList.get(i);
                Rect barRect = new Rect();
                //调整直方的位置
                barRect.top = topY2;
                barRect.left = (left + (2 * i * barRectWidth));
                barRect.right = barRect.left + barRectWidth;
                barRect.bottom = bottomY2 - StockGraphicsUtils.dpToPx(this.context, 10);

                //按照区域画最终结果
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(histogramColor);
                float v;
                // A missing or "null" value is replaced by "0" in the shared data item itself, so
                // later passes and later draws see "0" as well.
                if (TextUtils.isEmpty(periodItem.value) || "null".equals(periodItem.value)) {
                    periodItem.value = "0";
                }

                v = Float.parseFloat(periodItem.value);

                // In the example, value 10 at full phaseY gives top + 120 - 180*10/18 = top + 20,
                // so the bar rises 100px above the zero line.
                float computedTop = barRect.top + paddingY + baseY - avaliableHeight * v / totalV * phaseY;
                if (drawBottom) {
                    if (v >= 0) {
                        canvas.drawRect(barRect.left + paddingY, computedTop, barRect.right - paddingY, offsetY, paint);
                    } else //底部
                    {
                        // Both v and bottomY are negative here, so the bar grows downward: -5 * 60
                        // / -6 = 50px below the zero line.
                        float computedBottom = v * bottomBreak / bottomY + offsetY;

                        canvas.drawRect(barRect.left + paddingY, offsetY, barRect.right - paddingY, computedBottom, paint);
                    }
                } else {
                    // Bars for all-positive data stand on the plotting floor; for all-negative
                    // data they hang from the zero line at the top.
                    if (bottomY >= 0) {
                        canvas.drawRect(barRect.left + paddingY, computedTop, barRect.right - paddingY, barRect.bottom - paddingY, paint);
                    } else {
                        canvas.drawRect(barRect.left + paddingY, offsetY, barRect.right - paddingY, computedTop, paint);
                    }
                }


                //生成点击区域的热点
                Rect hitRect = new Rect(barRect);
                // The hit rectangle runs from the bar's computed top down to its slot bottom.
                hitRect.top = (int) (computedTop);
                hitRect.left += paddingY;
                hitRect.right -= paddingY;
                hitRect.bottom -= paddingY;

                //绘制底部的文字
                String text = periodItem.name;
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(textColor);
                paint.setTextSize(StockGraphicsUtils.dpToPx(this.context, 10));
                int fontWidth = StockGraphicsUtils.measureTextWidth(paint, text);
                int fontHeight = StockGraphicsUtils.getTextHeight(paint, text);
                // Period names are centered under their slot and placed 7dp below the plotting
                // area.
                canvas.drawText(text, barRect.centerX() - fontWidth / 2, barRect.bottom + fontHeight + StockGraphicsUtils.dpToPx(this.context, 7), paint);

                // Recorded in period order so that drawLines can look up index i.
                barRects.add(hitRect);
            }
            Path path = new Path();
            paint.setStyle(Paint.Style.STROKE);//画零线
            paint.setColor(zeroLineColor);
            paint.setStrokeWidth(StockGraphicsUtils.dpToPx(this.context, 1));
            int dot = StockGraphicsUtils.dpToPx(this.context, 5);
            // The zero line sticks out 5dp past the bar area on both sides.
            path.moveTo(left - dot, offsetY);
            path.lineTo((bounds.width() - right) + dot, offsetY);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 绘制左坐标
     */
    @SuppressWarnings("unchecked")
    private void drawYAxisLabels(List itemList) {
        //如果没有数据，就不显示坐标了
        if (itemList.size() == 0) {
            return;
        }
        // Left-axis values are divided by unit, so unit "10000" shows 120000 as 12.00; an empty
        // unit or "0" leaves them unscaled, and a non-numeric unit makes Float.valueOf throw
        // NumberFormatException.
        float timesY = 1;
        if (!TextUtils.isEmpty(unit) && !"0".equals(unit)) {
            timesY = Float.valueOf(unit);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(textColor);
        paint.setTextSize(StockGraphicsUtils.dpToPx(context, 11));

        // The scale is taken over the pooled "numberic" periods, which can differ from the range
        // used to draw the bars.
        float maxY = maxValue(itemList);
        float minY = minValue(itemList);

        float topY;
        float bottomY;
        if (minY >= 0) {
            topY = maxY;
            bottomY = 0;
        } else if (maxY <= 0) {
            topY = 0;
            bottomY = minY;
        }
        // 上下均有
        else {
            topY = maxY;
            bottomY = minY;
        }

        // Both bounds get 20% headroom after the sign checks pin one end to zero, matching the bar
        // scaling.
        topY = (float) (topY * 1.2);
        bottomY = (float) (bottomY * 1.2);
        float totalHeight = topY - bottomY;
        float stepHeight = totalHeight / 2.0f;

        //图表区域：top = height() / 5, bottom = height() / 5 * 4
        int minDistance = StockGraphicsUtils.dpToPx(this.context, 15);
        int labelX = minDistance;
        float labelYTop = bounds.height() / 5 + topOffset;
        float labelYGap = bounds.height() * 3 / 5 - StockGraphicsUtils.dpToPx(this.context, 10);

        for (int i = 0; i < 3; i++) {
            // Three evenly spaced values from topY down to bottomY; for 0 to 12 these are 12, 6
            // and 0.
            float y = (topY - (i * stepHeight)) / timesY;

            String text;

            // Same rounding cut-offs as the percent labels, with no percent sign.
            if (Math.abs(y) >= 999.95f) {
                //保留整数,四舍五入
                text = String.format("%.0f", y);
            } else if (Math.abs(y) >= 99.995f) {
                text = String.format("%.1f", y);
            } else {
                text = String.format("%.2f", y);
            }
            int fontHeight = StockGraphicsUtils.getTextHeight(paint, text);
            canvas.drawText(text, labelX, labelYTop + i * (labelYGap / 2) + fontHeight / 2, paint);
        }

    }

    /**
     * 绘制折线
     */
    private void drawLines() {
        // Lines appear only when there are at least two series and drawLine is set, either by the
        // caller or once the phaseV animator is running.
        if (performanceList.size() >= 2 && drawLine) {
            //最多三组线
            int itemLineSize = performanceList.size() > 3 ? 3 : performanceList.size();
            // The second and third series become lines with the same color, each scaled on its own
            // range rather than on the bars' range.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(StockGraphicsUtils.dpToPx(this.context, 2));
            //忽略第一组。 直方图忽略
            for (int j = 1; j < itemLineSize; j++) {
                paint.setColor(lineColor);
                PerformanceItemV50PB item = performanceList.get(j);

                float maxY = maxValue(item.periodItemList);
                float minY = minValue(item.periodItemList);
                float topY;
                float bottomY;
                if (minY >= 0) {
                    topY = (float) (maxY * 1.2);
                    bottomY = 0;
                } else if (maxY <= 0) {
                    topY = 0;
                    bottomY = (float) (minY * 1.2);
                } else         // 上下均有
                {
                    topY = (float) (maxY * 1.2);
                    bottomY = (float) (minY * 1.2);
                }


                if (topY == bottomY) {
                    // All values are zero: keep the line at the chart bottom.
                    topY = 1;
                }
                float totalV = topY - bottomY;
                // Uses the same plotting height, zero line and slot centers as drawBars, so each
                // point sits above the middle of its bar slot.
                float avaliableHeight = bounds.height() * 3 / 5 - StockGraphicsUtils.dpToPx(this.context, 0) * 2 - StockGraphicsUtils.dpToPx(this.context, 10);
                float baseY = avaliableHeight * topY / totalV;   // top距离

                int itemSize = item.periodItemList.size();
                int topY2 = bounds.height() / 5 + topOffset;
                int left = StockGraphicsUtils.dpToPx(this.context, 50);
                int right = StockGraphicsUtils.dpToPx(this.context, 50);
                int barRectWidth = (bounds.width() - right - left) / 9;

                // Connects each period to the next one; stopping one step early keeps i + 1 in
                // range, so a single period draws no segment.
                for (int i = 0; i < itemSize; i++) {
                    if (i == (itemSize - 1)) {
                        break;
                    }

                    PeriodItemV50PB firstItem = (PeriodItemV50PB) item.periodItemList.get(i);
                    if (TextUtils.isEmpty(firstItem.value) || "null".equals(firstItem.value)) {
                        firstItem.value = "0";
                    }
                    float startX = (left + (2 * i * barRectWidth)) + barRectWidth / 2.0f;
                    // A point's height is its value times the available height over totalV, scaled
                    // by phaseV and measured upward from the zero line.
                    float startY = topY2 + baseY - Float.valueOf(firstItem.value) * avaliableHeight / totalV * phaseV;

                    PeriodItemV50PB secondItem = (PeriodItemV50PB) item.periodItemList.get(i + 1);
                    if (TextUtils.isEmpty(secondItem.value) || "null".equals(secondItem.value)) {
                        secondItem.value = "0";
                    }
                    float endX = (left + (2 * (i + 1) * barRectWidth)) + barRectWidth / 2.0f;
                    float endY = topY2 + baseY - Float.valueOf(secondItem.value) * avaliableHeight / totalV * phaseV;

                    //按照区域画最终结果
                    canvas.drawLine(startX, startY, endX, endY, paint);
                }


                // A filled 2.5dp dot is then drawn on every period, including the last one, which
                // the segment loop leaves out.
                for (int i = 0; i < itemSize; i++) {
                    PeriodItemV50PB lastItem = (PeriodItemV50PB) item.periodItemList.get(i);
                    if (TextUtils.isEmpty(lastItem.value) || "null".equals(lastItem.value)) {
                        lastItem.value = "0";
                    }
                    float startX = (left + (2 * i * barRectWidth)) + barRectWidth / 2.0f;
                    float startY = topY2 + baseY - Float.valueOf(lastItem.value) * avaliableHeight / totalV * phaseV;
                    float radius = StockGraphicsUtils.dpToPx(this.context, 2.5f);

                    Paint paint1 = new Paint();
                    paint1.setAntiAlias(true);
                    paint1.setStyle(Paint.Style.FILL);
                    // The line's periods are matched to the bar hit rectangles by index.
                    Rect hitPoint = (Rect) barRects.get(i);
                    hitPoint.contains((int) startX, (int) startY);
                    paint1.setColor(lineColor);
                    canvas.drawCircle(startX, startY, radius, paint1);

                }

            }
        }
    }

    /**
     * Gathers the raw value strings and lets StockGraphicsUtils pick the largest, so empty or
     * "null" strings reach it unchanged.
     */
    private static float maxValue(List<PeriodItemV50PB> list) {
        ArrayList<String> valueList = new ArrayList();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            PeriodItemV50PB item = list.get(i);
            valueList.add(item.value);
        }
        return StockGraphicsUtils.getMaxValue(valueList);
    }

    /**
     * Counterpart of maxValue using StockGraphicsUtils.getMinValue.
     */
    private static float minValue(List<PeriodItemV50PB> list) {
            ArrayList<String> valueList = new ArrayList();

            int size = list.size();
            for (int i = 0; i < size; i++) {
                PeriodItemV50PB item = list.get(i);
                valueList.add(item.value);
            }
        return StockGraphicsUtils.getMinValue(valueList);

    }

    /**
     * Animates the drawing of the chart on the Y axis.
     */
    public void animateY(int durationMillisY) {
        // ObjectAnimator finds setPhaseY and setPhaseV by these property names, so renaming the
        // setters stops the animation.
        phaseYAnimator = ObjectAnimator.ofFloat(this, "phaseY", new float[]{0.0f, 1.0f});
        phaseVAnimator = ObjectAnimator.ofFloat(this, "phaseV", new float[]{0.0f, 1.0f});

        phaseYAnimator.setDuration(durationMillisY);
        // Bars grow over the full duration, and the lines rise only during its second half: with
        // 1000ms, phaseV runs from 500ms to 1000ms.
        phaseVAnimator.setDuration(durationMillisY / 2);
        phaseVAnimator.setStartDelay(durationMillisY / 2);

        phaseYAnimator.addUpdateListener(this);
        phaseVAnimator.addUpdateListener(this);

        phaseYAnimator.start();
        phaseVAnimator.start();
    }

    /**
     * Takes the caller's list by reference; drawing later fills missing values in its items with
     * "0".
     */
    public void calcDarwingData(List<PerformanceItemV50PB> performanceList, String title, String subtitle, String unit) {
        this.performanceList = performanceList;
        this.title = title;
        this.subtitle = subtitle;
        this.unit = unit;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Replaces the field's initial value before any layout-based drawing happens.
        topOffset = StockGraphicsUtils.dpToPx(context, 21);
        // The drawing height excludes topOffset, while positions add it back, so the whole chart
        // is shifted down by 21dp.
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight() - topOffset);
    }

    /**
     * 准备显示左，右Y轴的坐标
     */
    private void prepareLists() {
        List<PeriodItemV50PB> itemList = new ArrayList();
        List<PeriodItemV50PB> percentList = new ArrayList();

        // Same three-series limit as the legend and lines.
        int size = performanceList.size();
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            PerformanceItemV50PB performanceItem = performanceList.get(i);

            // A series feeds the left axis when its type is "numberic" and the right axis when it
            // is "percent"; any other type gets no axis labels.
            if ("numberic".equals(performanceItem.valueType)) {
                itemList.addAll(performanceItem.periodItemList);
            } else if ("percent".equals(performanceItem.valueType)) {
                percentList.addAll(performanceItem.periodItemList);
            }
        }

        // Each helper returns without drawing when its list is empty.
        drawYAxisLabels(itemList);
        drawPercentLabels(percentList);
    }

    public float getPhaseV() {
        return phaseV;
    }

    public void setPhaseV(float phaseV) {
        this.phaseV = phaseV;
    }

    public float getPhaseY() {
        return phaseY;
    }

    /**
     * Animator setter; it only stores the value, and the repaint comes from onAnimationUpdate.
     */
    public void setPhaseY(float phase) {
        this.phaseY = phase;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Every frame of either animator triggers a repaint with the newest phase values.
        invalidate();
        // Switches the lines on for good once the phaseV animator is running, so they do not show
        // during the first half of the animation.
        if (phaseVAnimator.isRunning()) {
            drawLine = true;
        }
    }
}
