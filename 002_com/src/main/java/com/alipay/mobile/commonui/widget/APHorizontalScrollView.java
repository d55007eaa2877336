package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that returns itself as its view and passes click listeners through APViewEventHelper.
 */
public class APHorizontalScrollView extends HorizontalScrollView implements APViewGroupInterface {

    public APHorizontalScrollView(Context context) {
        super(context);
    }

    public APHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
}
