package com.alipay.android.launcher.core;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APRelativeLayout;

/**
 * An item of the launcher's title bar (search box, bill entry ...). It knows which tab the
 * launcher shows, so an item shared by several tabs can act for the current one.
 */
public class TitleBarItemView extends APRelativeLayout {

    public TitleBarItemView(Context context) {
        super(context);
    }

    public TitleBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBarItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The selected tab's index, or -1 while the launcher has not published its tab bar.
     */
    public int getCurrentTab() {
        return IBaseWidgetGroup.getCurrentTab();
    }
}
