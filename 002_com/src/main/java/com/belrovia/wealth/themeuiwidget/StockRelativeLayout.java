/*
 * RelativeLayout that replaces the background named in its XML layout with its theme variant from
 * ThemeUtils.getThemeResourceId. The two attribute constructors do this after the superclass has
 * set the stock background. The one-argument constructor, used from code, does no theming.
 */
package com.belrovia.wealth.themeuiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

/**
 * 支持皮肤换肤的RelativeLayout实现
 *
 */
public class StockRelativeLayout extends RelativeLayout {
    private Context mContext;
    private final String namespace = "http://schemas.android.com/apk/res/android";

    public StockRelativeLayout(Context context) {
        super(context);
        mContext = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public StockRelativeLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        changeBackgroundColor(attrs);
    }

    public StockRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
