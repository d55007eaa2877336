package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * ProgressBar that passes click listeners through APViewEventHelper.
 */
public class APProgressBar extends ProgressBar implements APViewInterface {

    public APProgressBar(Context context) {
        super(context);
    }

    public APProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
}
