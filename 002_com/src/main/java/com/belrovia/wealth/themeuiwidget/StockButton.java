/*
 * Button that swaps the background and text color named in its XML layout for their theme
 * variants. The attribute constructors read the raw resource ids from the android namespace after
 * the superclass has applied them. They map each id through ThemeUtils.getThemeResourceId and
 * apply the result, overriding the stock value. The one-argument constructor, used from code,
 * applies no theming.
 */
package com.belrovia.wealth.themeuiwidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

/**
 * 支持皮肤换肤的button实现
 *
 */
public class StockButton extends android.widget.Button {

    private Context mContext;
    private final String namespace = "http://schemas.android.com/apk/res/android";


    public StockButton(Context context) {
        super(context);
        mContext = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


    public StockButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        changeTextColor(attrs);
        changeBackgroundColor(attrs);
    }

    public StockButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        changeTextColor(attrs);
        changeBackgroundColor(attrs);
    }

    private void changeBackgroundColor(AttributeSet attrs) {
        int resourceId = attrs.getAttributeResourceValue(namespace, "background", 0);
        // getAttributeResourceValue returns the 0 default when the attribute is absent or not a
        // resource reference, so such values stay as the superclass set them.
        if(resourceId > 0) {
            // Set as a resource, so a color, shape or selector background is themed alike.
            setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, resourceId));
        }
    }

    private void changeTextColor(AttributeSet attrs) {
        int resourceId = attrs.getAttributeResourceValue(namespace, "textColor", 0);
        if(resourceId > 0) {
            // The themed id is resolved through ContextCompat to one color int, so it must name a
            // color resource.
            this.setTextColor(ContextCompat.getColor(mContext, ThemeUtils.getThemeResourceId(mContext, resourceId)));
        }
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
    }
}
