package com.alipay.mobile.socialcardwidget.base.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Container of the category cards: lays its visible children out two per row, left and right, with
 * dividerWidth pixels between the two columns and between rows. The frame colour is the
 * background, so it shows through the gaps as the divider lines.
 */
public class CategoryPairLayout extends ViewGroup {
    private int dividerWidth = 0;

    public CategoryPairLayout(Context context) {
        super(context);
    }

    public CategoryPairLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameColor(int color) {
        setBackgroundColor(color);
    }

    public void setDividerWidth(int width) {
        if (dividerWidth != width) {
            dividerWidth = width;
            requestLayout();
        }
    }

    private int columnWidth(int totalWidth) {
        int width = (totalWidth - getPaddingLeft() - getPaddingRight() - dividerWidth) / 2;
        return width < 0 ? 0 : width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = columnWidth(width);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row ends after its right child, or with the last child.
            if (index % 2 == 1) {
                height += rowHeight + (index > 1 ? dividerWidth : 0);
                rowHeight = 0;
            }
            index++;
        }
        if (index % 2 == 1) {
            height += rowHeight + (index > 1 ? dividerWidth : 0);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childWidth = columnWidth(r - l);
        int top = getPaddingTop();
        int rowHeight = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + (index % 2 == 0 ? 0 : childWidth + dividerWidth);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (index % 2 == 1) {
                top += rowHeight + dividerWidth;
                rowHeight = 0;
            }
            index++;
        }
    }
}
