/*
 * Lays out children in rows from left to right, starting a new row when a child's right edge would
 * reach the available width. onMeasure computes each child's rectangle, stores it in map keyed by
 * the child view, and sets the measured height to the last child's bottom. onLayout then places
 * each child from map, so it relies on onMeasure having run first.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.ui.R;

import java.util.Hashtable;

/**
 * 按宽度自动换行排列子控件的布局。
 */
public class APAutoRelativeLayout extends APRelativeLayout {

    /** 子控件的位置. */
    private class Position {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    int mLeft, mRight, mTop, mBottom;
    Hashtable map = new Hashtable();

    public APAutoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public APAutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APAutoRelativeLayout(Context context) {
        super(context);
    }

    int currentBottom;

    /**
     * Sums the measured widths of the childIndex children just before position; for example,
     * getPosition(2, 5) is the width of child 3 plus child 4. It recurses once per summed child,
     * and a childIndex of 0 gives 0.
     */
    public int getPosition(int childIndex, int position) {

        if (childIndex > 0) {
            return getPosition(childIndex - 1, position - 1) + this.getChildAt(position - 1).getMeasuredWidth();
        } else {
            return 0;
        }
    }

    /** @see android.view.ViewGroup#onLayout(boolean, int, int, int, int) */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            Object obj = map.get(view);
            if (obj != null) {
                Position pos = (Position) obj;
                view.layout(pos.left, pos.top, pos.right, pos.bottom);
            }
        }
    }

    /** @see android.view.View#onMeasure(int, int) */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RelativeLayout's own measure pass measures the children, so their measured widths and
        // heights are valid below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Index of the first child in the current row, so i - changeIndex children come before
        // child i on that row.
        int changeIndex = 0;
        mLeft = 0;
        mRight = 0;
        mTop = 0;
        mBottom = 0;
        for (int i = 0; i < count; i++) {
            Position pos = new Position();
            View view = getChildAt(i);
            mLeft = getPosition(i - changeIndex, i);
            mRight = mLeft + view.getMeasuredWidth();
            // A child whose right edge equals the width also wraps. With width 300 and children
            // 120 wide, the third child gets right 360, so it moves to left 0 on a new row. The
            // first child never moves down, even when it is wider than the width.
            if (mRight >= width) {
                mLeft = getPosition(i - i, i);
                mRight = mLeft + view.getMeasuredWidth();

                if (i > 0) {
                    // The row step is the height of the previous child only, not the tallest child
                    // in its row; the float dimension added for a "moreTop" tag is truncated to
                    // int by +=.
                    mTop += getChildAt(i - 1).getMeasuredHeight();
                    if (view.getTag() != null && "moreTop".equals(view.getTag().toString())) {
                        mTop += getContext().getResources().getDimension(
                                R.dimen.social_tag_search_extra_top);
                    }
                }
                changeIndex = i;
            }
            mBottom = mTop + view.getMeasuredHeight();
            pos.left = mLeft;
            pos.top = mTop;
            pos.right = mRight;
            pos.bottom = mBottom;
            map.put(view, pos);
        }
        //对象的高是实际高度
        int height = mBottom;
        setMeasuredDimension(width, height);
    }
}
