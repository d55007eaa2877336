/*
 * FrameLayout whose background is a HorizontalLinesDrawable. Each constructor calls init, which
 * sets the shared line thickness before installing that background.
 */
package com.alipay.mobile.payee.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.antui.utils.DensityUtil;

public class HorizontalLinesFrameLayout extends FrameLayout {
    static final int  lineColor       = Color.parseColor("#E5E5E5");
    /**
     * Static, so it is shared by every instance and read by HorizontalLinesDrawable. Each init
     * overwrites it, so the most recently constructed layout sets the value.
     */
    static       int  lineThickness;

    public HorizontalLinesFrameLayout(Context context) {
        super(context);
        init();
    }

    public HorizontalLinesFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalLinesFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    final void init() {
        // 0.33 dp can convert to 0 px on low-density screens; max keeps the stroke at least 1 px
        // wide.
        lineThickness = Math.max(1, DensityUtil.dip2px(getContext(), 0.33F));
        setBackground(new HorizontalLinesDrawable());
    }
}
