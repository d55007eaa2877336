/*
 * Item decoration that reserves a thin gap after each RecyclerView child and fills it with a solid
 * divider colour, below children when vertical and to their right otherwise. getItemOffsets makes
 * the space and onDraw paints into it, and both use the same dividerSize, so the gap and the line
 * always match in thickness.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.indicator;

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

    private Paint dividerPaint;
    private int orientation = LinearLayoutManager.VERTICAL;
    /**
     * Starts as 1 dp and is replaced by pixels in the constructor, e.g. 3 px at density 3; the int
     * cast truncates, so density 0.75 gives 0.
     */
    private int dividerSize = 1;

    public RecyclerViewDivider(Context context, int orientation) {
        this.orientation = orientation;

        dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize, context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(R.color.app_divider_inner));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal, here and in onDraw.
        if (orientation == LinearLayoutManager.VERTICAL) {
            rect.set(0, 0, 0, dividerSize);
        } else {
            rect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lines take their left and right edges from the first visible child's
            // padding, and nothing is drawn when there are no children.
            View view = parent.getChildAt(0);
            if (view != null) {
                left = view.getPaddingLeft();
                right = parent.getMeasuredWidth() - view.getPaddingRight();
                final int childCount = parent.getChildCount();

                // Stopping at childCount - 1 leaves no line after the last visible child, although
                // its offset is still reserved.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Each line starts just below the child's bottom margin, which is inside the
                    // gap that getItemOffsets added.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + dividerSize;
                    canvas.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        } else {
            // Horizontal lines span the parent's padded height and are drawn after every visible
            // child, the last one included.
            top = parent.getPaddingTop();
            bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                left = child.getRight() + params.rightMargin;
                right = left + dividerSize;
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
