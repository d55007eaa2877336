package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base of the self-drawn widgets: a RelativeLayout that shows its own colour while enabled and a
 * grey one while disabled. beforeBackground holds the colour to go back to; isLastTouch tells
 * whether the last touch is still going on.
 */
public class CustomView extends RelativeLayout {
    final int disabledBackgroundColor = Color.parseColor("#E2E2E2");
    int beforeBackground;
    public boolean isLastTouch = false;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setBackgroundColor(enabled ? beforeBackground : disabledBackgroundColor);
        invalidate();
    }
}
