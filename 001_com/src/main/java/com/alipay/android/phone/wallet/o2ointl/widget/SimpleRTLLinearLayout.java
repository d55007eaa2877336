/*
 * A horizontal ViewGroup that lays out its children from right to left: the last child sits
 * against the right padding, and each earlier child goes to the left of the one after it.
 * Measuring adds up the margin-inclusive child widths and takes the largest margin-inclusive
 * height. Layout applies only the vertical part of the gravity: top by default, or centre or
 * bottom. Children must carry MarginLayoutParams, which the layout-params overrides enforce.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class SimpleRTLLinearLayout extends ViewGroup {
    private static final int[] ATTRS = new int[] {
            android.R.attr.gravity
    };

    private int mGravity;

    public SimpleRTLLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public SimpleRTLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public SimpleRTLLinearLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, 0, 0);
        // Reads android:gravity, defaulting to 0, which lays children out from the top. Because
        // mGravity already starts at 0, that default requests no layout.
        setGravity(a.getInt(0, 0));
        a.recycle();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams;
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected MarginLayoutParams generateLayoutParams(LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childTop = getPaddingTop();
        int childBottom = b - t - getPaddingBottom();
        final int gravity = mGravity;
        int childRight = r - l - getPaddingRight();
        final int childCount = getChildCount();
        // childRight moves left past each child's width and both of its margins. With a width of
        // 300 and right padding of 10, a last child 50 wide with 5-pixel margins gets left = 235,
        // and the next child's right edge is 230. Children that do not fit get negative left
        // positions.
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                final int childLeft = childRight - childWidth - lp.rightMargin;
                childRight = childLeft - lp.leftMargin;
                int finalChildTop = 0;
                switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.CENTER_VERTICAL:
                        // Centres in the padded height, then shifts by the difference between the
                        // top and bottom margins. With 100 pixels of room, a child 40 high and a
                        // top margin of 4, the child's top is 0 + 30 + 4 = 34.
                        finalChildTop = childTop + ((childBottom - childTop - childHeight) / 2) + lp.topMargin - lp.bottomMargin;
                        break;
                    case Gravity.BOTTOM:
                        finalChildTop = childBottom - childHeight - lp.bottomMargin;
                        break;
                    default:
                        finalChildTop = childTop + lp.topMargin;
                        break;
                }
                child.layout(childLeft, finalChildTop, childLeft + childWidth, finalChildTop + childHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int totalWidth = 0;
        // Measuring in the same right-to-left order as layout passes totalWidth as the width
        // already used. Each earlier child, which is placed further left, is therefore offered
        // only the room left over by the children to its right.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                measureChildWithMargins(child, widthMeasureSpec, totalWidth, heightMeasureSpec, 0);
                totalWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        // The minimum width and height are applied before padding is added. resolveSize then fits
        // each total to the parent's measure spec.
        totalWidth = Math.max(totalWidth, getSuggestedMinimumWidth());
        totalWidth += getPaddingLeft() + getPaddingRight();
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(totalWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    /**
     * Requests a new layout only when the gravity actually changes.
     */
    public void setGravity(int gravity) {
        if (mGravity != gravity) {
            mGravity = gravity;
            requestLayout();
        }
    }
}
