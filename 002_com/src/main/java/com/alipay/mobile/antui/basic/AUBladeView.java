package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APBladeView;

/**
 * The antui side index bar of letters, as APBladeView.
 */
public class AUBladeView extends APBladeView {

    public AUBladeView(Context context) {
        super(context);
    }

    public AUBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUBladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
