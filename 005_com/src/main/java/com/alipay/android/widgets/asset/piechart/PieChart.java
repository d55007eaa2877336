package com.alipay.android.widgets.asset.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pie chart that draws its adapter's sectors clockwise from twelve o'clock, each sector's value
 * being its sweep in degrees. initRender starts the drawing: the pie opens clockwise at the
 * rotate speed (degrees per millisecond) until the whole circle shows, then the render finish
 * listener is told once.
 */
public class PieChart extends View {
    /**
     * Told once per initRender, when the opening has reached the full circle.
     */
    public interface OnRenderFinishListener {
        void onRenderFinish();
    }

    private PieChartAdapter adapter;
    private OnRenderFinishListener onRenderFinishListener;
    private float rotateSpeed = 1.0f;
    private float radiusScale = 1.0f;
    private float dividerWidth;
    private long renderStartTime;
    private boolean rendering;
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        sectorPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(Color.WHITE);
    }

    public void setAdapter(PieChartAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /**
     * Degrees per millisecond at which the pie opens.
     */
    public void setRotateSpeed(float rotateSpeed) {
        this.rotateSpeed = rotateSpeed;
    }

    public void setOnRenderFinishListener(OnRenderFinishListener listener) {
        this.onRenderFinishListener = listener;
    }

    /**
     * Starts drawing the adapter's current sectors. radiusScale is the pie's radius as a share of
     * half the view's shorter side; dividerWidth is the width in dp of the white line drawn
     * between two sectors.
     */
    public void initRender(float radiusScale, int dividerWidth) {
        this.radiusScale = radiusScale;
        this.dividerWidth = dividerWidth * getResources().getDisplayMetrics().density;
        this.renderStartTime = SystemClock.uptimeMillis();
        this.rendering = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || !rendering && renderStartTime == 0) {
            return;
        }
        float opened = 360.0f;
        if (rendering) {
            opened = Math.min(360.0f, (SystemClock.uptimeMillis() - renderStartTime) * rotateSpeed);
        }
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f * radiusScale;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        dividerPaint.setStrokeWidth(dividerWidth);

        int count = adapter.getCount();
        float start = -90.0f;
        for (int i = 0; i < count; i++) {
            PieChartSector sector = adapter.getSector(i);
            float sweep = Math.min(sector.getValue(), opened - (start + 90.0f));
            if (sweep <= 0) {
                break;
            }
            sectorPaint.setColor(sector.getColor());
            canvas.drawArc(oval, start, sweep, true, sectorPaint);
            start += sweep;
        }
        // Dividers go on top, at the start of every sector that has opened.
        if (count > 1 && dividerWidth > 0) {
            float angle = -90.0f;
            for (int i = 0; i < count && angle + 90.0f < opened; i++) {
                double radians = Math.toRadians(angle);
                canvas.drawLine(centerX, centerY, centerX + (float) (radius * Math.cos(radians)),
                        centerY + (float) (radius * Math.sin(radians)), dividerPaint);
                angle += adapter.getSector(i).getValue();
            }
        }

        if (rendering) {
            if (opened < 360.0f) {
                postInvalidateOnAnimation();
            } else {
                rendering = false;
                if (onRenderFinishListener != null) {
                    onRenderFinishListener.onRenderFinish();
                }
            }
        }
    }
}
