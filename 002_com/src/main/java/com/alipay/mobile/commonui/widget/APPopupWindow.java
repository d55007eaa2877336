package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup window of the common widgets.
 */
public class APPopupWindow extends PopupWindow {

    public APPopupWindow(Context context) {
        super(context);
    }

    public APPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
