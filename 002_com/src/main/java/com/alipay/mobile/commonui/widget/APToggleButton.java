package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

/**
 * ToggleButton that passes click listeners through APViewEventHelper.
 */
public class APToggleButton extends ToggleButton implements APViewInterface {

    public APToggleButton(Context context) {
        super(context);
    }

    public APToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
}
