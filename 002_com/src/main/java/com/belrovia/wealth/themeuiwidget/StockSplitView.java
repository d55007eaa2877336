/*
 * Plain View used as a divider whose XML background is replaced by its theme variant. The one- and
 * two-argument constructors chain into the three-argument one, so theming runs in one place and
 * attrs may arrive as null.
 */
package com.belrovia.wealth.themeuiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

/**
 * 分隔线<br/>
 *
 */
public class StockSplitView extends View {
    private Context mContext;
    private final String namespace = "http://schemas.android.com/apk/res/android";


    public StockSplitView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public StockSplitView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public StockSplitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        changeBackgroundColor(attrs);
    }

    private void changeBackgroundColor(AttributeSet attrs) {
        // created from code without attributes
        if (attrs == null) {
            return;
        }
        int resourceId = attrs.getAttributeResourceValue(namespace, "background", 0);
        // Skipped for the 0 default, returned when background is absent or not a resource
        // reference.
        if ( resourceId > 0 ) {
            setBackgroundResource(ThemeUtils.getThemeResourceId(mContext,resourceId));
        }
    }
}
