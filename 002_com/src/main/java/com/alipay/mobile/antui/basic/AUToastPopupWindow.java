package com.alipay.mobile.antui.basic;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A super toast drawn in a popup window over the activity: it takes no touch and no focus, and
 * stays until dismiss() is called (AUToast dismisses it after the toast duration).
 */
public class AUToastPopupWindow extends PopupWindow {

    public AUToastPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setTouchable(false);
    }

    /**
     * Shows the toast in the middle of the activity's window.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
