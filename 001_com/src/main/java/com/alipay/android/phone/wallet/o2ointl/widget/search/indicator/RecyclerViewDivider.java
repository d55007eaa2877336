/*
 * Reserves and paints 1dp dividers in the app divider colour between items of a RecyclerView.
 * getItemOffsets adds space after every item (below in vertical mode, to the right otherwise), and
 * onDraw paints rectangles into that space beneath the items. The vertical path skips the last
 * visible child, while the horizontal path draws after every child, including the last.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.search.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.R;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Holds 1 (dp) until the constructor converts it to pixels; the int cast truncates, so a
     * density of 1.5 gives 1 px and a density of 3.0 gives 3 px.
     */
    private int mItemSize = 1;
    /**
     * Any value other than VERTICAL is treated as horizontal.
     */
    private int mOrientation = LinearLayoutManager.VERTICAL;
    private Paint mPaint;


    public RecyclerViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mItemSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemSize, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.app_divider_inner));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each vertical divider spans the parent's height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)childView.getLayoutParams();
            // The divider starts just past the child's right margin.
            int left = childView.getRight() + params.rightMargin;
            int right = left + mItemSize;

            c.drawRect((float)left, (float)top, (float)right, (float)bottom, mPaint);
        }

    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        View childFirstView = parent.getChildAt(0);
        if (childFirstView != null) {
            // Horizontal extent comes from the first child's own padding and the parent's measured
            // width, not from the parent's padding.
            int left = childFirstView.getPaddingLeft();
            int right = parent.getMeasuredWidth() - childFirstView.getPaddingRight();

            final int childCount = parent.getChildCount();

            // Stops one short of childCount, so five visible children get four dividers.
            for (int i = 0; i < childCount - 1; ++i) {
                View childView = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
                int top = childView.getBottom() + params.bottomMargin;
                int bottom = top + mItemSize;
                c.drawRect((float) left, (float) top, (float) right, (float) bottom, mPaint);
            }

        }
    }


    /**
     * Every item, including the last, gets the offset, even though the vertical path paints
     * nothing under the last visible child.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mItemSize);
        } else {
            outRect.set(0, 0, mItemSize, 0);
        }

    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State s) {
        if (this.mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

}
