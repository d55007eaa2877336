package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The basic view of the antui widgets.
 */
public class AUView extends View implements AUViewInterface {

    public AUView(Context context) {
        super(context);
    }

    public AUView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
