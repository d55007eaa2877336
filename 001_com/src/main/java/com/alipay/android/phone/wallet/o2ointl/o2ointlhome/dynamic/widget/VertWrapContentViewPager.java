/*
 * A pager whose height follows its pages instead of the parent's. Each child is measured with
 * unbounded height, and the pager is then measured at an exact height taken from those results.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.o2o.common.view.O2OViewPager;

public class VertWrapContentViewPager extends O2OViewPager {
    /**
     * A child whose tag under this key is an Integer equal to getCurrentItem() sets the height.
     */
    public static final int TAG_POSITION = "tag_position".hashCode();
    public VertWrapContentViewPager(Context context) { super(context); }
    public VertWrapContentViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Uses the height of the child tagged with the current item's position,
     * or the tallest child if no such child exists.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentItem = getCurrentItem();
        int childCount = getChildCount();
        int height = 0;
        int maxHeight = 0;
        for(int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            Object tag = child.getTag(TAG_POSITION);
            // Example: heights 120, 300, 200 with the third tagged as current: 120, then 300, then
            // a break at 200, so 200 is used. With no match, 300 is used.
            if(tag instanceof Integer && currentItem == ((Integer)tag).intValue()) break;

            if(height > maxHeight) {
                maxHeight = height;
            }
            height = maxHeight;
        }
        // With no children, height stays 0 and the pager measures to zero height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
