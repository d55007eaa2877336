/*
 * Caps the height of a ListView by swapping the incoming height spec for AT_MOST listViewHeight
 * whenever autoSize is on and the stored height is not negative.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;

public class MaxHeightListView extends ListView {

    private boolean autoSize = true;

    /**
     * Defaults to 0, so with autoSize on and no height set, the list is measured with at most zero
     * height.
     */
    private int listViewHeight;

    public MaxHeightListView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced outright rather than combined, so the cap can
        // exceed the space the parent offered; a negative height leaves the parent's spec in
        // force.
        if (listViewHeight >= 0 && autoSize) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListViewHeight(int height) {
        listViewHeight = height;
    }

    public int getListViewHeight() {
        return listViewHeight;
    }

    /** 
     * 如果没有设置,默认为true.
     * @param autoSize
     */
    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

}
