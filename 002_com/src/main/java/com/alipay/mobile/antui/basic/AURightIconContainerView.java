package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.beehive.template.view.RightIconContainerView;

/**
 * The antui holder of a left and a right icon (each a Drawable or an image reference); it is the
 * beehive RightIconContainerView.
 */
public class AURightIconContainerView extends RightIconContainerView {

    public AURightIconContainerView(Context context) {
        super(context);
    }

    public AURightIconContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AURightIconContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
