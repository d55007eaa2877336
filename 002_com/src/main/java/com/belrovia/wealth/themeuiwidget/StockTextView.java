/*
 * TextView that replaces the text color and background named in its XML layout with theme variants
 * from ThemeUtils.getThemeResourceId. The attribute constructors apply text color first, then
 * background, after the superclass has set the stock values. The one-argument constructor does no
 * theming. MultiLineAlignTextView builds on this class.
 */
package com.belrovia.wealth.themeuiwidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

/**
 * 支持皮肤换肤的TextView实现。
 *
 */

public class StockTextView extends android.widget.TextView {

    private Context mContext;
    /**
     * Protected, so subclasses can read the same android attribute namespace.
     */
    protected final String namespace = "http://schemas.android.com/apk/res/android";

    public StockTextView(Context context) {
        super(context);
        mContext = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public StockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        changeTextColor(attrs);
        changeBackgroundColor(attrs);
    }

    public StockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        changeTextColor(attrs);
        changeBackgroundColor(attrs);
    }

    private void changeBackgroundColor(AttributeSet attrs) {
        int resourceId = attrs.getAttributeResourceValue(namespace, "background", 0);
        // Skipped for the 0 default, returned when background is absent or not a resource
        // reference.
        if (resourceId > 0) {
            // Set as a resource, so a color, shape or selector background is themed alike.
            setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, resourceId));
        }
    }

    private void changeTextColor(AttributeSet attrs) {
        int resourceId = attrs.getAttributeResourceValue(namespace, "textColor", 0);
        if (resourceId > 0) {
            // Resolved through ContextCompat to a single color int, so the themed id must name a
            // color resource.
            this.setTextColor(ContextCompat.getColor(mContext, ThemeUtils.getThemeResourceId(mContext, resourceId)));
        }
    }
}
