package com.alipay.android.phone.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home tab's container: a linear layout holding the widgets' views. The first time the
 * window holding it gets the focus, the page is on screen, and it asks its callback to show the
 * guide.
 */
public class HomeWidgetGroupLayout extends LinearLayout {

    private HomeWidgetGroupUiCallback uiCallback;
    private boolean guideShown;

    public HomeWidgetGroupLayout(Context context) {
        super(context);
    }

    public HomeWidgetGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWidgetGroupLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHomeWidgetGroupUiCallback(HomeWidgetGroupUiCallback callback) {
        this.uiCallback = callback;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && !guideShown && uiCallback != null) {
            guideShown = true;
            uiCallback.showGuide();
        }
    }
}
