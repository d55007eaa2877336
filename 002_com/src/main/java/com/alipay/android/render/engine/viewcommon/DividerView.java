/*
 * Full-width spacer strip: a text view painted with the default background color, 10 dp high and
 * as wide as the default display at construction time. Callers show or hide it with a flag.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.utils.DensityUtil;

public class DividerView extends TextView {
    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(context.getResources().getColor(R.color.fh_default_background));
        int width = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        setHeight(DensityUtil.dip2px(context, 10.0F));
        setWidth(width);
    }

    /**
     * true removes the strip from layout with GONE, so it takes no space; false makes it visible
     * again.
     */
    public void isHideDivider(boolean hide) {
        if (hide) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }
}
