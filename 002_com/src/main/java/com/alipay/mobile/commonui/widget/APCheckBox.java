package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

/**
 * CheckBox that passes click listeners through APViewEventHelper.
 */
public class APCheckBox extends CheckBox implements APViewInterface {

    public APCheckBox(Context context) {
        super(context);
    }

    public APCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
}
