/*
 * Draws a horizontal divider under each visible RecyclerView item, optionally over a background
 * fill. getItemOffsets reserves a band below every item equal to the thickness plus the top and
 * bottom padding. onDraw paints the background across the item and that band, then draws a line
 * between the top and bottom padding. Settings come from chained setters or from a style resource
 * through setStyle, and a color of 0 turns off the matching drawing step.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.R;

/**
 * RecyclerView通用divider
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Divider line color; 0 means no line is drawn.
     */
    private int mColor;
    /**
     * Background fill behind each item and its divider band; 0 means no fill.
     */
    private int mCacheColorHint;
    private int mThickness;
    /**
     * Top and bottom enlarge the reserved band; left and right inset the line.
     */
    private final Rect mPadding = new Rect();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When false, the last adapter item's line spans the full width and ignores left and right
     * padding.
     */
    private boolean mFooterHorizontalPaddingEnabled;

    /**
     * Everything starts at zero, so nothing is drawn and no space is reserved until the decoration
     * is configured.
     */
    public DividerItemDecoration() {
        setFooterHorizontalPaddingEnabled(false);
        setCacheColorHint(0);
        setColor(0);
        setThickness(0);
        setPadding(0, 0, 0, 0);
    }

    public DividerItemDecoration(Context context, int defStyleRes) {
        this();
        setStyle(context, defStyleRes);
    }

    /**
     * Every item, including the last, gets the same bottom offset; the other edges are zero.
     */
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mThickness + mPadding.top + mPadding.bottom);
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Item count comes from the state and is compared with each child's adapter position to
        // find the last item.
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int paddingVertical = mPadding.top + mPadding.bottom;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            int paddingLeft = mPadding.left;
            int paddingRight = mPadding.right;
            // 是否在最后一个item下面添加水平空白区域
            if ((paddingLeft != 0 || paddingRight != 0) && !mFooterHorizontalPaddingEnabled &&
                parent.getChildAdapterPosition(child) == itemCount - 1) {
                paddingLeft = 0;
                paddingRight = 0;
            }

            // Bounds include the child's margins. The bottom also extends over the reserved band
            // so the background covers it.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int ltop = child.getTop() - params.topMargin;
            int lbottom = child.getBottom() + params.bottomMargin + paddingVertical + mThickness;

            // 背景
            if (mCacheColorHint != 0) {
                mPaint.setColor(mCacheColorHint);
                c.drawRect(left, ltop, right, lbottom, mPaint);
            }
            // 分割线
            if (mColor != 0) {
                mPaint.setColor(mColor);
                // Example: child bottom 100, no margins, padding top 4 and bottom 6, thickness 2.
                // Then lbottom is 112 and middle is 105, so the 2-pixel stroke spans 104 to 106,
                // just below the top padding.
                float middle = lbottom - mPadding.bottom - mThickness / 2f;
                c.drawLine(left + paddingLeft, middle, right - paddingRight, middle, mPaint);
            }
        }
    }

    public DividerItemDecoration setCacheColorHint(int cacheColorHint) {
        mCacheColorHint = cacheColorHint;
        return this;
    }

    public DividerItemDecoration setCacheColorHintResource(Resources resources, int resId) {
        return setCacheColorHint(resources.getColor(resId));
    }

    public DividerItemDecoration setColor(int color) {
        mColor = color;
        return this;
    }

    public DividerItemDecoration setColorResource(Resources resources, int resId) {
        return setColor(resources.getColor(resId));
    }

    public DividerItemDecoration setFooterHorizontalPaddingEnabled(boolean enabled) {
        mFooterHorizontalPaddingEnabled = enabled;
        return this;
    }

    public DividerItemDecoration setPadding(int left, int top, int right, int bottom) {
        mPadding.set(left, top, right, bottom);
        return this;
    }

    public DividerItemDecoration setPaddingBottom(int bottom) {
        mPadding.bottom = bottom;
        return this;
    }

    public DividerItemDecoration setPaddingBottomResource(Resources resources, int resId) {
        return setPaddingBottom(resources.getDimensionPixelSize(resId));
    }

    public DividerItemDecoration setPaddingLeft(int left) {
        mPadding.left = left;
        return this;
    }

    public DividerItemDecoration setPaddingLeftResource(Resources resources, int resId) {
        return setPaddingLeft(resources.getDimensionPixelSize(resId));
    }

    public DividerItemDecoration setPaddingResources(Resources resources,
                                                     int leftId, int topId, int rightId, int bottomId) {
        return setPadding(resources.getDimensionPixelSize(leftId), resources.getDimensionPixelSize(topId),
                resources.getDimensionPixelSize(rightId), resources.getDimensionPixelSize(bottomId));
    }

    public DividerItemDecoration setPaddingRight(int right) {
        mPadding.right = right;
        return this;
    }

    public DividerItemDecoration setPaddingRightResource(Resources resources, int resId) {
        return setPaddingRight(resources.getDimensionPixelSize(resId));
    }

    public DividerItemDecoration setPaddingTop(int top) {
        mPadding.top = top;
        return this;
    }

    public DividerItemDecoration setPaddingTopResource(Resources resources, int resId) {
        return setPaddingTop(resources.getDimensionPixelSize(resId));
    }

    /**
     * Each getter defaults to the current field, so a style value replaces a setting only when
     * present. The all-sides padding at index 0 is applied first so the per-side entries can then
     * override it.
     */
    public void setStyle(Context context, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(null,
                R.styleable.DividerItemDecoration, 0, defStyleRes);

        setCacheColorHint(typedArray.getColor(5, mCacheColorHint));
        setColor(typedArray.getColor(6, mColor));
        setThickness(typedArray.getDimensionPixelSize(4, mThickness));

        if (typedArray.hasValue(0)) {
            int paddingAll = typedArray.getDimensionPixelSize(0, 0);
            setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
        }
        setPaddingLeft(typedArray.getDimensionPixelSize(1, mPadding.left));
        setPaddingRight(typedArray.getDimensionPixelSize(3, mPadding.right));
        setPaddingTop(typedArray.getDimensionPixelSize(2, mPadding.top));
        setPaddingBottom(typedArray.getDimensionPixelSize(4, mPadding.bottom));

        typedArray.recycle();
    }

    /**
     * Also sets the paint's stroke width, so the drawn line is as thick as the space reserved for
     * it.
     */
    public DividerItemDecoration setThickness(int thickness) {
        mThickness = thickness;
        mPaint.setStrokeWidth(thickness);
        return this;
    }

    public DividerItemDecoration setThicknessResource(Resources resources, int resId) {
        return setThickness(resources.getDimensionPixelSize(resId));
    }
}
