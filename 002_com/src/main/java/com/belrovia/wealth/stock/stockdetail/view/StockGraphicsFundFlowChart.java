/*
 * Draws a ring chart of four fund-flow shares, with a centre caption and a 2×2 legend below it, or
 * an empty grey ring with a notice when there is no money figure. addFundFlowData stores the info,
 * reorders its items by name and marks the data changed. The next onDraw then computes the sweep
 * angles and the divider end points once (computeAngles), and draws the arcs, dividers, centre
 * text and legend on each frame. The phaseX and phaseY fields scale the drawing so that animateXY
 * can grow the ring from nothing, and the larger of the two animators triggers the redraws.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.model.SGFundFlowInfo;
import com.belrovia.wealth.stock.stockdetail.model.SGFundFlowItem;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class StockGraphicsFundFlowChart extends StockGraphicsChartBase implements AnimatorUpdateListener {
    Paint labelPaint = new Paint();
    Paint firstSegmentPaint = new Paint();
    Paint secondSegmentPaint = new Paint();
    Paint thirdSegmentPaint = new Paint();
    Paint fourthSegmentPaint = new Paint();
    Paint emptyCirclePaint = new Paint();
    Paint emptyTextPaint = new Paint();
    private SGFundFlowInfo fundFlowInfo;
    private float strokeWidth;
    private int centerTextSize;
    private float radius;
    private int[] pieColors;
    private Paint arcPaint;
    private boolean nightTheme;
    private PointF[] edgePoints;
    private float[] sweepAngles;
    private int emptyCircleColor;
    private int emptyTextColor;
    /**
     * Equal to π/180, used to turn the degree angles from computeAngles into radians for Math.cos
     * and Math.sin.
     */
    private double degreesToRadians = 0.017453292519943295;
    private RectF pieRect = new RectF();
    /**
     * Starts true so the first non-empty draw computes the angles, and is set again by
     * addFundFlowData, so computeAngles runs once per data set rather than on every frame.
     */
    private boolean dataChanged = true;

    protected float phaseY = 1.0f;
    protected float phaseX = 1.0f;
    /**
     * Base rotation in degrees; drawArcs adds 180 to it and computeAngles adds it to each
     * cumulative angle, so both agree on where segment boundaries fall.
     */
    private int startAngle = 90;
    private ObjectAnimator phaseXAnimator;
    private ObjectAnimator phaseYAnimator;

    public StockGraphicsFundFlowChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        nightTheme = ThemeManager.getInstance().isNightTheme();
        initPaints();
    }

    public StockGraphicsFundFlowChart(Context context) {
        super(context);
        nightTheme = ThemeManager.getInstance().isNightTheme();
        initPaints();
    }

    /**
     * pieColors must be filled before the segment paints, because each paint takes its colour from
     * it; the paints keep these first colours even after filterItems replaces pieColors.
     */
    private void initPaints() {
        pieColors = new int[] {
                ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc1_color),
                ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc2_color),
                ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc3_color),
                ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc4_color)
        };
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(StockGraphicsUtils.dpToPx(context, 14));
        labelPaint.setColor(context.getResources().getColor(nightTheme ? R.color.stock_detail_cell_pie_chart_cicle_text_color_night : R.color.stock_detail_cell_pie_chart_cicle_text_color));

        int legendTextSize = StockGraphicsUtils.dpToPx(context, 14);

        firstSegmentPaint = new Paint();
        firstSegmentPaint.setAntiAlias(true);
        firstSegmentPaint.setStyle(Paint.Style.FILL);
        firstSegmentPaint.setTextSize(legendTextSize);
        firstSegmentPaint.setColor(pieColors[0]);

        secondSegmentPaint = new Paint();
        secondSegmentPaint.setAntiAlias(true);
        secondSegmentPaint.setStyle(Paint.Style.FILL);
        secondSegmentPaint.setTextSize(legendTextSize);
        secondSegmentPaint.setColor(pieColors[1]);

        thirdSegmentPaint = new Paint();
        thirdSegmentPaint.setAntiAlias(true);
        thirdSegmentPaint.setStyle(Paint.Style.FILL);
        thirdSegmentPaint.setTextSize(legendTextSize);
        thirdSegmentPaint.setColor(pieColors[2]);

        fourthSegmentPaint = new Paint();
        fourthSegmentPaint.setAntiAlias(true);
        fourthSegmentPaint.setStyle(Paint.Style.FILL);
        fourthSegmentPaint.setTextSize(legendTextSize);
        fourthSegmentPaint.setColor(pieColors[3]);

        emptyCircleColor = ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_empty_circle_color);
        emptyTextColor = ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_empty_text_color);

        emptyCirclePaint.setAntiAlias(true);
        emptyCirclePaint.setStrokeWidth(strokeWidth);
        emptyCirclePaint.setStyle(Paint.Style.STROKE);
        emptyCirclePaint.setColor(emptyCircleColor);

        int emptyTextSize = StockGraphicsUtils.dpToPx(context, 13);
        emptyTextPaint.setAntiAlias(true);
        emptyTextPaint.setStyle(Paint.Style.FILL);
        emptyTextPaint.setTextSize(emptyTextSize);
        emptyTextPaint.setColor(emptyTextColor);
    }

    private void drawArcs(Canvas canvas) {
        // Canvas angles run clockwise from three o'clock, so 90 + 180 = 270 puts the first arc's
        // start at twelve o'clock.
        float startAngle = (float) this.startAngle + 180;

        int customValueFormatCount = fundFlowInfo.items.size();
        // The oval has the same size as pieRect, and the stroke of width strokeWidth is centred on
        // it, so the ring reaches strokeWidth/2 beyond radius on each side.
        RectF rectF = new RectF(pieRect.centerX() - radius, pieRect.centerY() - radius, pieRect.centerX() + radius,
                pieRect.centerY() + radius);
        float roundItemValue = 0;
        for (int k = 0; k < customValueFormatCount; k++) {
            arcPaint.setStrokeWidth(strokeWidth);
            arcPaint.setStyle(Paint.Style.STROKE);

            // Indexes three and above all reuse the fourth colour.
            if (k == 0) {
                arcPaint.setColor(pieColors[0]);
            } else if (k == 1) {
                arcPaint.setColor(pieColors[1]);
            } else if (k == 2) {
                arcPaint.setColor(pieColors[2]);
            } else {
                arcPaint.setColor(pieColors[3]);
            }

            roundItemValue = sweepAngles[k];
            // phaseY shrinks each arc's length while phaseX shrinks how far the next arc's start
            // moves, so at 0 to 1 partway through an animation the arcs appear shorter and packed
            // toward the top.
            float sweep = roundItemValue * phaseY;
            canvas.drawArc(rectF, startAngle, sweep, false, arcPaint);

            startAngle += (roundItemValue * phaseX);
        }
    }

    /**
     * 通过给定的文字，过滤相关 FundFlowItem
     */
    private void filterItems(String[] names) {
        // Reorders fundFlowInfo.items so that position i holds the item whose mValueName equals
        // names[i], then replaces pieColors with the order arc4, arc3, arc1, arc2.
        final int DEFAULT_ITEMS_SIZE = 4;

        // 仅当恰好有四项时，按传入名称的顺序通过 mValueName 重排数据项，并切换对应的颜色顺序
        ArrayList<SGFundFlowItem> results = null;
        // With any count other than four, both the items and the colours are left unchanged.
        if (fundFlowInfo.items == null || fundFlowInfo.items.size() != DEFAULT_ITEMS_SIZE) {
            return;
        } else {
            results = new ArrayList<>();
            for (int i = 0; i < DEFAULT_ITEMS_SIZE; i++) {
                SGFundFlowItem temp = null;
                // Every item matching names[i] is added, so an unmatched name leaves that slot out
                // and a repeated name adds its item more than once.
                for (int j = 0; j < fundFlowInfo.items.size(); j++) {
                    temp = fundFlowInfo.items.get(j);
                    if (names[i].equals(temp.mValueName)) {
                        results.add(temp);
                    }
                }
            }

            pieColors = new int[]{
                    ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc4_color),
                    ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc3_color),
                    ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc1_color),
                    ThemeUtils.getThemedColor(context, R.color.stock_detail_cell_pie_chart_cicle_arc2_color),
            };
        }

        // results is non-null only on the four-item path, so the item list is replaced only there.
        if (results != null) {
            fundFlowInfo.items = results;
        }
    }

    private void computeAngles() {
        int customValueFormatCount = fundFlowInfo.items.size();
        sweepAngles = new float[customValueFormatCount];
        edgePoints = new PointF[customValueFormatCount];
        float complete = 360f;

        float totalValue = 0;
        for (int i = 0, size = fundFlowInfo.items.size(); i < size; i++) {
            totalValue += fundFlowInfo.items.get(i).mValue;
        }
        // Example: values 30, 20, 40, 10 total 100, giving factor 3.6 and sweeps of 108, 72, 144
        // and 36 degrees, which add up to 360.
        float factor = complete / totalValue;
        float startAngle = 0;
        float angle = 0;
        float centerX = pieRect.centerX();
        float centerY = pieRect.centerY();
        for (int i = 0; i < customValueFormatCount; i++) {
            sweepAngles[i] = fundFlowInfo.items.get(i).mValue * factor;
            angle = startAngle + sweepAngles[i];
            edgePoints[i] = new PointF();
            // Subtracting cos and sin is the same as adding 180°, so each point lies at canvas
            // angle cumulative + 270. That matches the end of arc i in drawArcs at full phase. For
            // the example, the first point is at 108 + 270 = 378, that is 18° past three o'clock,
            // on the ring's outer edge (radius + strokeWidth/2).
            edgePoints[i].x =  centerX - (float) Math.cos((angle + this.startAngle) * degreesToRadians) * (radius + strokeWidth/2);
            edgePoints[i].y =  centerY - (float) Math.sin((angle + this.startAngle) * degreesToRadians) * (radius + strokeWidth/2);
            startAngle += sweepAngles[i];
        }
    }

    private void drawDividers(Canvas canvas) {
        arcPaint.setStyle(Paint.Style.STROKE);
        // Dividers are 1dp lines from the centre to each edge point, drawn after the arcs so they
        // cut across the coloured ring.
        arcPaint.setStrokeWidth(StockGraphicsUtils.dpToPx(context, 1));
        arcPaint.setColor(context.getResources().getColor(nightTheme ? R.color.jn_stockdetail_cash_divide_line_color_night : R.color.jn_stockdetail_cash_divide_line_color));

        for (int i = 0; i < edgePoints.length; i++) {
            canvas.drawLine(pieRect.centerX(), pieRect.centerY(), edgePoints[i].x, edgePoints[i].y, arcPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        // Calling filterItems here reorders the items again, into legend order, on every draw.
        String[] names = {"散户流入", "主力流入", "散户流出", "主力流出"};
        filterItems(names);

        // Paint order pairs the four legend entries with the colours arc2, arc1, arc4 and arc3.
        Paint[] paints = {secondSegmentPaint, firstSegmentPaint, fourthSegmentPaint, thirdSegmentPaint};

        FontMetricsInt metrics = labelPaint.getFontMetricsInt();
        float fontHeight = metrics.bottom - metrics.top;
        float lableWidth = StockGraphicsUtils.dpToPx(context, 3.5f);
        // 第一排横坐标
        float firstLabelStartX = pieRect.centerX() - StockGraphicsUtils.dpToPx(context, 110);
        float labelY = pieRect.centerY() + radius + StockGraphicsUtils.dpToPx(context, 45);

        float labelX = firstLabelStartX - StockGraphicsUtils.dpToPx(context, 10);
        // Centre of the 7dp colour square, raised from the text baseline by half the font height
        // plus the half side.
        float labelRealY = labelY + lableWidth - fontHeight / 2;
        float textPadding = StockGraphicsUtils.dpToPx(context, 6);

        // Caps the loop at four so paints[j] never goes out of range when there are more items.
        int customValueFormatCount = Math.min(fundFlowInfo.items.size(), paints.length);
        for (int j = 0; j < customValueFormatCount; j++) {
            SGFundFlowItem t = fundFlowInfo.items.get(j);
            // The cast truncates, so 37.8 is shown as "37%".
            int itemValue = (int) t.mValue;
            String value = String.valueOf(itemValue) + "% ";
            String name = String.valueOf(t.mValueName) + " ";

            float curFlatX = labelX;
            float textX = firstLabelStartX;
            // 后两项切换到第二列的起始点
            if (j > 1) {
                curFlatX += (StockGraphicsUtils.dpToPx(context, 110)
                        + StockGraphicsUtils.dpToPx(context, 35));
                textX += StockGraphicsUtils.dpToPx(context, 110)
                        + StockGraphicsUtils.dpToPx(context, 35);

            }

            float curFlatY = labelRealY;
            float textY = labelY;
            // 奇数项放在第二行
            if (j % 2 == 1) {
                curFlatY += StockGraphicsUtils.dpToPx(context, 25);
                textY += StockGraphicsUtils.dpToPx(context, 25);
            }

            // The name starts after a fixed width, the width of "00%" plus 6dp, so names line up
            // whatever the value's digits.
            float textWidthOffset = textPadding + paints[j].measureText("00%");

            canvas.drawRect(curFlatX - lableWidth, curFlatY - lableWidth, curFlatX + lableWidth,curFlatY + lableWidth, paints[j]);
            canvas.drawText(value, textX, textY, paints[j]);
            canvas.drawText(name, textX + textWidthOffset, textY, labelPaint);
        }
    }


    public void addFundFlowData(SGFundFlowInfo fundFlowInfo) {
        // A null argument is ignored, so the chart keeps showing the data it had.
        if (fundFlowInfo != null) {
            this.fundFlowInfo = fundFlowInfo;
            // 按固定的名称顺序重排数据项
            String[] names = {"散户流出", "主力流出", "主力流入", "散户流入"};
            filterItems(names);

            // Forces computeAngles on the next draw, because the angle and edge-point arrays
            // describe the earlier items.
            dataChanged = true;
            invalidate();
        }
    }


    public void animateXY(int durationX, int durationY) {
        // ObjectAnimator sets these properties through setPhaseX and setPhaseY, so those names
        // must stay in step with the strings.
        phaseYAnimator = ObjectAnimator.ofFloat(this, "phaseY", new float[]{0.0F, 1.0F});
        phaseYAnimator.setDuration(durationY);
        phaseXAnimator = ObjectAnimator.ofFloat(this, "phaseX", new float[]{0.0F, 1.0F});
        phaseXAnimator.setDuration(durationX);
        // Only the longer animator calls invalidate on each frame, which keeps redraws going until
        // both phases reach 1. With equal durations, the Y animator does it.
        if (durationX > durationY) {
            phaseXAnimator.addUpdateListener(this);
        } else {
            phaseYAnimator.addUpdateListener(this);
        }
        phaseXAnimator.start();
        phaseYAnimator.start();
    }

    /** current animation phase (float phase, 0 to 1).  */
    public float getPhaseX() {
        return phaseX;
    }

    /** current animation phase (float phase, 0 to 1).  */
    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }

    @Override
    protected void init() {
        super.init();
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 95dp diameter gives a 47.5dp radius; with the 20dp stroke the ring's outer reach is
        // 57.5dp from the centre.
        radius = StockGraphicsUtils.dpToPx(context, 95) / 2.0F;
        strokeWidth = StockGraphicsUtils.dpToPx(context, 20);
        centerTextSize = StockGraphicsUtils.getDefaultTextSizePx(context);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The chart counts as empty when info or items are missing, or when money is empty or is
        // written as "0", "0.0" or "0.00"; any other zero spelling is drawn as data.
        boolean emptyView = fundFlowInfo == null || fundFlowInfo.items == null || TextUtils.isEmpty(fundFlowInfo.money) || "0".equals(fundFlowInfo.money)
                || "0.0".equals(fundFlowInfo.money) || "0.00".equals(fundFlowInfo.money);
        if (emptyView) {
            RectF rectF = new RectF(pieRect.centerX() - radius, pieRect.centerY() - radius,
                    pieRect.centerX() + radius, pieRect.centerY() + radius);
            // The empty ring starts at three o'clock and grows clockwise with phaseY alone.
            float finalAngle = 360 * phaseY;
            canvas.drawArc(rectF, 0, finalAngle, false, emptyCirclePaint);

            String text = "－暂无今日资金－";
            float textY = pieRect.bottom + StockGraphicsUtils.dpToPx(context, 40);
            canvas.drawText(text, pieRect.centerX() - emptyTextPaint.measureText(text) / 2, textY, emptyTextPaint);
        } else {
            // The angles are computed here, not in addFundFlowData, because they depend on
            // pieRect, which prepareContentRect sets only once the width is measured.
            if (dataChanged) {
                computeAngles();
                dataChanged = false;
            }

            // then draw arcs
            drawArcs(canvas);

            // then draw dividers
            drawDividers(canvas);

            // arcPaint is shared with the arcs and dividers, so its style, stroke, colour and text
            // size are all reset before drawing the centre caption.
            arcPaint.setColor(context.getResources().getColor(nightTheme ? R.color.stock_detail_cell_pie_chart_cicle_text_color_night : R.color.stock_detail_cell_pie_chart_cicle_text_color));
            arcPaint.setStyle(Paint.Style.FILL);
            arcPaint.setStrokeWidth(1);
            arcPaint.setTextSize(centerTextSize);
            String centerTextString = context.getResources().getString(R.string.stock_detail_cell_cashflow_center_text);
            float textX = pieRect.centerX() - arcPaint.measureText(centerTextString) / 2;
            Paint.FontMetrics fontMetrics = arcPaint.getFontMetrics();
            // Moves the baseline so that the box from font top to bottom is centred on the ring's
            // centre.
            float textY = pieRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            canvas.drawText(centerTextString, textX, textY, arcPaint);

            // then draw legend
            drawLegend(canvas);
        }
    }

    @Override
    protected void prepareContentRect() {
        float contentWidth = getMeasuredWidth();
        // The content height is fixed at 180dp whatever the view's measured height, and the pie
        // sits at its centre, 90dp down.
        float contentHeight = StockGraphicsUtils.dpToPx(context, 180);
        contentRect.set(0, 0, contentWidth, contentHeight);

        PointF center = new PointF(contentRect.centerX(),  contentRect.centerY());
        // pieRect is the circle's bounding box without the stroke; drawing code takes its centre
        // and adds the stroke allowance itself.
        pieRect.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
    }
}
