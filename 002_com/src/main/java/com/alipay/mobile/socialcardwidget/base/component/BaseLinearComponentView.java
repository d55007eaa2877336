package com.alipay.mobile.socialcardwidget.base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A card component laid out as a LinearLayout. onInflate runs once, when the view is created.
 */
public abstract class BaseLinearComponentView extends LinearLayout implements IBaseComponent {
    public BaseLinearComponentView(Context context) {
        super(context);
        onInflate(context);
    }

    public BaseLinearComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInflate(context);
    }
}
