package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * ImageButton that passes click listeners through APViewEventHelper.
 */
public class APImageButton extends ImageButton implements APViewInterface {

    public APImageButton(Context context) {
        super(context);
    }

    public APImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
}
