/*
 * FrameLayout that replaces the background named in its XML layout with the theme variant from
 * ThemeUtils.getThemeResourceId. Only the two-argument constructor, used when inflating, does
 * this; a layout built in code keeps whatever background it is given.
 */
package com.belrovia.wealth.themeuiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

/**
 * 支持皮肤换肤的FrameLayout实现
 *
 */
public class StockFrameLayout extends FrameLayout {
    private Context mContext;
    private final String namespace = "http://schemas.android.com/apk/res/android";

    public StockFrameLayout(Context context) {
        super(context);
        mContext = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public StockFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        changeBackgroundColor(attrs);
    }

    private void changeBackgroundColor(AttributeSet attrs) {
        int resourceId = attrs.getAttributeResourceValue(namespace, "background", 0);
        // A 0 result means no background attribute, or one that is not a resource reference; that
        // background is left as inflated.
        if (resourceId > 0) {
            setBackgroundResource(ThemeUtils.getThemeResourceId(mContext,resourceId));
        }
    }
}
