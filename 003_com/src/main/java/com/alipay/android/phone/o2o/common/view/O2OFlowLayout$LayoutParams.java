package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Per-child layout information associated with O2OFlowLayout.
 */
public class O2OFlowLayout$LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * This hides the inherited height and width. The constructors set the inherited fields, and
     * the row fields are rewritten on each measure and layout.
     */
    public int height;

    public int left;

    public int rowHeight;

    public int rowMidLine;

    public int rowNum;

    public int rowTop;

    public int width;

    public int top;

    public O2OFlowLayout$LayoutParams(int width, int height) {
        super(width, height);
    }

    public O2OFlowLayout$LayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public O2OFlowLayout$LayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public O2OFlowLayout$LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

}
