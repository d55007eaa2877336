/*
 * Lays children out in one horizontal row and, when they do not fit the width, inserts a "more"
 * view showing how many items are hidden. onMeasure measures children left to right and stops at
 * the first that overflows. It then inflates the more view, inserts it at that index and measures
 * again. onLayout places children side by side and gives zero size to those after the more view.
 * setMChildNum should be called with the total item count before measuring, because the label is
 * computed from it.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.util.MiscUtil;

public class AutoLineEllipseFeedLayout extends ViewGroup {
    /**
     * Set to 1 just before the re-measure so that pass cannot insert another more view. That pass
     * finds no overflow and resets the value to 0; after that, the check on moreView's parent
     * prevents any further insert.
     */
    private int moreViewAdded;
    private View moreView;
    private OnClickListener moreClickListener;
    private int visibleCount;//可见item个数
    private int childNum;//所有数据个数

    public AutoLineEllipseFeedLayout(Context context) {
        super(context);
    }

    public AutoLineEllipseFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLineEllipseFeedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int cacheWidth = 0;
        int cacheHeight = 0;

        final int childCount = getChildCount();
        destroyDrawingCache();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            cacheWidth = child.getMeasuredWidth();
            cacheHeight = child.getMeasuredHeight();
            //超出部分隐藏
            if (visibleCount > 0 && i > visibleCount) {
                cacheWidth = 0;
                cacheHeight = 0;
            }
            child.layout(x, 0, x + cacheWidth, cacheHeight);
            x += cacheWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean meetWidth = false;

        int totalWidth = getPaddingLeft() + getPaddingRight();

        int cacheWidth = 0;
        int cacheHeight = 0;
        int childCount = getChildCount();

        int remainWidth = MeasureSpec.getSize(widthMeasureSpec);

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            cacheWidth = child.getMeasuredWidth();
            cacheHeight = child.getMeasuredHeight();
            LogCatUtil.debug("AutoLineEllipseFeedLayout", "index is " + i + ", childWidth is " + cacheWidth
                    + ", childHeight is " + cacheHeight);

            totalWidth += cacheWidth;

            // The check adds the current child's width on top of a total that already includes it.
            // Example with no padding, children 100 wide and a 350 spec: after the second child
            // the total is 200 and the check is 300, which fits. After the third the total is 300
            // and the check is 400, which exceeds 350, so visibleCount becomes 2.
            if ((totalWidth + cacheWidth) > remainWidth && moreViewAdded == 0
                    && (moreView == null || moreView.getParent() != this)) {
                visibleCount = i;
                meetWidth = true;

                break;
            }
        }

        LogCatUtil.debug("AutoLineEllipseFeedLayout", "Container width is " + MeasureSpec.getSize(widthMeasureSpec));

        // The height comes only from the last child measured, plus the vertical padding.
        int selfHeight = cacheHeight + (getPaddingTop() + getPaddingBottom());

        if (meetWidth) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(GroupLayoutIds.more_view, null);
            // Hidden count example: childNum 10 and visibleCount 2 give "+8", formatted by
            // MiscUtil.formatCount. A result of exactly zero shows an ellipsis. A negative result,
            // as when childNum was never set, leaves the label untouched and logs an error.
            int showNumber = childNum - visibleCount;
            if (showNumber > 0) {
                ((TextView) frameLayout.findViewById(IdRes.text_info)).setText("+"
                        + MiscUtil.formatCount(getContext(), showNumber));
            } else if (showNumber == 0) {
                ((TextView) frameLayout.findViewById(IdRes.text_info)).setText("...");
            } else {
                LogCatUtil.error("AutoLineEllipseFeedLayout", "show number:" + showNumber);
            }

            if (moreClickListener != null) {
                frameLayout.setOnClickListener(moreClickListener);
            }

            // Inserting at visibleCount shifts the overflowing child to the right. measure() then
            // runs this method again over the longer child list with moreViewAdded set.
            addView(frameLayout, visibleCount);
            moreView = frameLayout;

            moreViewAdded = 1;
            measure(widthMeasureSpec, heightMeasureSpec);
        } else {
            moreViewAdded = 0;
            // The width always takes the full size from the spec, whatever the children need.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), selfHeight);
        }
    }

    /**
     * Accepted but ignored, as is the height setter below; child sizes come only from each child's
     * own measurement.
     */
    public void setCellViewWidth(int mCellViewWidth) {
    }

    public void setCellViewHeight(int mCellViewHeight) {
    }

    public void setMChildNum(int mChildNum) {
        this.childNum = mChildNum;
        LogCatUtil.debug("AutoLineEllipseFeedLayout", "childNum=" + childNum);
    }

    public void setOnMoreViewClickListener(OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }
}
