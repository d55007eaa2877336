package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APListView;

/**
 * 自适应高度的ListView
 * 
 */
public class AutoHeightListView extends APListView {
    /**
     * constructor
     * 
     * @param context Context
     */
    public AutoHeightListView(Context context) {
        super(context);
    }

    /**
     * constructor
     * 
     * @param context Context
     * @param attrs AttributeSet
     */
    public AutoHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * constructor
     * 
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle int
     */ 
    public AutoHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) fits the MeasureSpec size field. With AT_MOST the
        // list measures to the full height of its content instead of a fixed window.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
