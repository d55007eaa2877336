/*
 * ImageView that replaces the src image and background named in its XML layout with theme variants
 * from ThemeUtils.getThemeResourceId. The attribute constructors apply the image first, then the
 * background, each overriding what the superclass set from the same attributes. setThemeImage lets
 * code apply a themed image later.
 */
package com.belrovia.wealth.themeuiwidget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

public class StockImageView extends android.widget.ImageView {
    private Context mContext;
    private final String namespace = "http://schemas.android.com/apk/res/android";


    public StockImageView(Context context) {
        super(context);
        mContext = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


    public StockImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        changeImageSrc(attrs);
        changeBackgroundColor(attrs);
    }


    public StockImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        changeImageSrc(attrs);
        changeBackgroundColor(attrs);
    }


    private void changeBackgroundColor(AttributeSet attrs) {
        int resourceId = attrs.getAttributeResourceValue(namespace, "background", 0);
        if (resourceId > 0) {
            setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, resourceId));
        }
    }


    private void changeImageSrc(AttributeSet attrs) {
        int resourceId = attrs.getAttributeResourceValue(namespace, "src", 0);
        // Skipped when src is absent or not a resource reference, leaving the superclass image in
        // place.
        if (resourceId > 0) {
            setImageResource(ThemeUtils.getThemeResourceId(mContext, resourceId));
        }
    }

    /**
     * Takes the unthemed id and maps it, so callers pass the same id they would write in XML.
     */
    public void setThemeImage(int resourceId) {
        setImageResource(ThemeUtils.getThemeResourceId(mContext, resourceId));
    }
}
