/*
 * Scroll view whose height is capped at 500 pixels: shorter content wraps its height and taller
 * content scrolls.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class H5OpenAuthScrollView extends ScrollView {
    private int maxHeight = 500;

    public H5OpenAuthScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded, so even a tighter parent bound is replaced by
        // AT_MOST 500 raw pixels, not dp.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
