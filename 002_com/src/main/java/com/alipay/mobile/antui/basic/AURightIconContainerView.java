package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.antui.api.OnLoadImageListener;
import com.alipay.mobile.beehive.template.view.RightIconContainerView;

/**
 * The antui holder of a left and a right icon (each a Drawable or an image reference); it is the
 * beehive RightIconContainerView.
 */
public class AURightIconContainerView extends RightIconContainerView {

    OnLoadImageListener mOnLoadImageListener;

    public AURightIconContainerView(Context context) {
        super(context);
    }

    public AURightIconContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AURightIconContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The loader that the owning widget uses for url images; the container keeps the one it is
     * given when it is set up.
     */
    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.mOnLoadImageListener = onLoadImageListener;
    }
}
