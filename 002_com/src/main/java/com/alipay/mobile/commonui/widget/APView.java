package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that passes click listeners through APViewEventHelper.
 */
public class APView extends View implements APViewInterface {

    public APView(Context context) {
        super(context);
    }

    public APView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
}
