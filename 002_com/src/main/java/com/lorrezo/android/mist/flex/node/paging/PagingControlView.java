/*
 * Custom View that draws a row of dots, one per page, with the selected index in its own colour.
 * sizeForPageSize turns the dp constants and screen density into the pixel size the row needs. The
 * chained setters store count, dot size, gap and colours without redrawing; only setSelected
 * invalidates. Dot size and gap start at 0, so they must be set before drawing or every dot has
 * radius 0.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lorrezo.android.mist.flex.node.FlexDimension;

/**
 * 用来显示翻页控件
 * 显示黑点/亮点来显示当前位置
 */
public class PagingControlView extends View {

    public static final int DOT_SIZE_DP = 7;
    public static final int DOT_MARGIN_DP = 9;
    protected float mDotSize;
    protected float mDotMargin;
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Paint reads this int as ARGB 0x7FFFFFFF, which is white at about half alpha.
     */
    protected int pageControlColor = Integer.MAX_VALUE;
    protected int pageControlSelectedColor = Color.WHITE;

    protected int mPageSize;
    protected int mSelected = 0;

    public PagingControlView(Context context) {
        super(context);
    }

    /**
     * @return FlexDimension[0] width FlexDimension[1] height
     */
    public static FlexDimension[] sizeForPageSize(int size, float density) {
        // Total width is the dots plus the gaps between them. For 3 pages at density 2 that is
        // 3*7*2 = 42 plus 2*9*2 = 36, giving 78 px. Math.max keeps size 0 from producing a
        // negative gap.
        float width = size * DOT_SIZE_DP * density + Math.max(0, size - 1) * DOT_MARGIN_DP * density;
        FlexDimension[] sizes = new FlexDimension[2];
        sizes[0] = new FlexDimension(width, 0);
        sizes[1] = new FlexDimension(DOT_SIZE_DP * density, 0);
        return sizes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mPageSize; i++) {
            if (mSelected == i) {
                mPaint.setColor(pageControlSelectedColor);
            } else {
                mPaint.setColor(pageControlColor);
            }

            // Dot i is centred at dotSize/2 + i*(margin+dotSize). With size 14 and margin 18, dot
            // 0 sits at 7 and dot 1 at 39. When size and margin equal the dp constants times
            // density, the last dot ends exactly at the width from sizeForPageSize.
            canvas.drawCircle(mDotSize / 2 + i * (mDotMargin + mDotSize),
                    mDotSize / 2, mDotSize / 2, mPaint);
        }
    }

    public void setSelected(int selected) {
        // Skips the redraw when the selection is unchanged.
        if (mSelected == selected) {
            return;
        }
        mSelected = selected;
        invalidate();
    }

    /**
     * These setters return this for chaining and do not invalidate, so a change made after drawing
     * shows only on the next redraw.
     */
    public PagingControlView setPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public PagingControlView setDotMargin(float dotMargin) {
        mDotMargin = dotMargin;
        return this;
    }

    public PagingControlView setDotSize(float dotSize) {
        mDotSize = dotSize;
        return this;
    }

    public PagingControlView setUnSelectColor(int unSelectColor) {
        this.pageControlColor = unSelectColor;
        return this;
    }

    public PagingControlView setSelectColor(int selectColor) {
        this.pageControlSelectedColor = selectColor;
        return this;
    }
}
