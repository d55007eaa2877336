/*
 * Draws a single straight divider line, solid or dashed, centred in the view's padded area.
 * Orientation, thickness, color and dash sizes come from styled attributes in initialize and can
 * be changed later through the setters. The setters trigger relayout or redraw, and the dash
 * setters mark the paint effect as needing a rebuild. The measure methods reserve thickness plus
 * padding across the line, and onDraw computes the line's endpoints and hands them to drawDivider.
 * drawDivider applies the cached dash effect and caches the path between frames.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.commonui.widget.APView;

/**
 * A thickness of 0 means the stroke fills all the padded space across the line. Dashing is active
 * only when both dash width and dash gap are non-zero.
 */
public class DividerView extends APView {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int mOrientation;
    private int mThickness;
    private Paint mPaint;
    private int mDashGap;
    private int mDashWidth;
    /**
     * Set whenever the dash sizes change so that drawDivider rebuilds the paint's path effect
     * once, on the next draw, rather than on every frame.
     */
    private boolean mDashChanged;
    private Path mPath;
    /**
     * Holds the last path endpoints as left/top = start and right/bottom = stop, not a bounding
     * box, so the dashed path is rebuilt only when they move.
     */
    private RectF mRect;

    public DividerView(Context context) {
        super(context);
        initialize(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void drawDivider(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        int paintColor = mPaint.getColor();
        // A color of 0 is fully transparent, so drawing is skipped entirely.
        if (paintColor == 0) {
            return;
        }
        boolean draw = false;
        boolean useDashedPath = mDashWidth != 0 && mDashGap != 0;
        if (mDashChanged) {
            mDashChanged = false;
            if (useDashedPath) {
                mPaint.setPathEffect(new DashPathEffect(new float[] {mDashWidth, mDashGap}, 0));
            } else {
                mPaint.setPathEffect(null);
            }
        }
        boolean softwareLayer = isSoftwareLayer();
        // Solid lines, and dashed lines on a software layer, go through drawLine; the path branch
        // below is used only for dashed lines on other layer types.
        if (!useDashedPath || softwareLayer) {
            canvas.drawLine(startX, startY, stopX, stopY, mPaint);
            return;
        }
        if (mPath == null) {
            draw = true;
            mPath = new Path();
            mRect = new RectF();
        } else if (mRect.left != startX || mRect.top != startY || mRect.right != stopX || mRect.bottom != stopY) {
            draw = true;
            mPath.reset();
        }
        if (draw) {
            mPath.moveTo(startX, startY);
            mPath.lineTo(stopX, stopY);
            mRect.set(startX, startY, stopX, stopY);
        }
        canvas.drawPath(mPath, mPaint);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Forces the first draw to set or clear the path effect even if both dash sizes stay 0.
        mDashChanged = true;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);

        // Each attribute is read by index from the DividerView styleable and passed to the setter
        // beside it, with 0 as the default for every value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        setColor(a.getColor(1, 0));
        setThickness(a.getDimensionPixelOffset(4, 0));
        setOrientation(a.getInt(0, 0));
        setDashGap(a.getDimensionPixelOffset(3, 0));
        setDashWidth(a.getDimensionPixelOffset(2, 0));
        a.recycle();
    }

    private boolean isSoftwareLayer() {
        // Before Honeycomb this always reports false, so dashed lines use the path branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (getLayerType() == View.LAYER_TYPE_SOFTWARE) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // For a horizontal line with thickness 1 and top and bottom padding of 4 each, the minimum
        // height is 9 unless the superclass asks for more.
        if (mOrientation == HORIZONTAL) {
            int paddings = getPaddingTop() + getPaddingBottom();
            return Math.max(mThickness + paddings, super.getSuggestedMinimumHeight());
        }
        return super.getSuggestedMinimumHeight();
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // The width minimum only grows for VERTICAL, while onDraw treats any orientation other
        // than HORIZONTAL as vertical.
        if (mOrientation == VERTICAL) {
            int paddings = getPaddingLeft() + getPaddingRight();
            return Math.max(mThickness + paddings, super.getSuggestedMinimumWidth());
        }
        return super.getSuggestedMinimumWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();

        if (mOrientation == HORIZONTAL) {
            int available = h - pt - pb;
            // Example: height 10 with top and bottom padding of 2 gives available = 6, a stroke of
            // 6 when thickness is 0, and y = 2 + 3 = 5.
            if (mThickness == 0) {
                mPaint.setStrokeWidth(available);
            }
            float y = pt + available / 2.0f;
            drawDivider(canvas, pl, y, w - pr, y);
        } else {
            int available = w - pl - pr;
            if (mThickness == 0) {
                mPaint.setStrokeWidth(available);
            }
            float x = pl + available / 2.0f;
            drawDivider(canvas, x, pt, x, h - pb);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or at-most parent constraint override the suggested minimum.
        int w = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    public void setColor(int color) {
        if (mPaint.getColor() != color) {
            mPaint.setColor(color);
            invalidate();
        }
    }

    public void setDashGap(int dashGap) {
        // Negative sizes are clamped to 0, which turns dashing off.
        int gap = Math.max(dashGap, 0);
        if (mDashGap != gap) {
            mDashGap = gap;
            mDashChanged = true;
            invalidate();
        }
    }

    public void setDashWidth(int dashWidth) {
        int width = Math.max(dashWidth, 0);
        if (mDashWidth != width) {
            mDashWidth = width;
            mDashChanged = true;
            invalidate();
        }
    }

    public void setOrientation(int orientation) {
        if (mOrientation != orientation) {
            mOrientation = orientation;
            // Orientation decides which dimension gets the thickness minimum, so a new measure
            // pass is needed as well as a redraw.
            requestLayout();
            invalidate();
        }
    }

    public void setThickness(int thickness) {
        int value = Math.max(thickness, 0);
        if (mThickness != value) {
            mThickness = value;
            // A value of 0 leaves the current stroke width alone; onDraw then sets it from the
            // available space on each frame.
            if (value != 0) {
                mPaint.setStrokeWidth(mThickness);
            }
            requestLayout();
            invalidate();
        }
    }
}
