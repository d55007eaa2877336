package com.alipay.mobile.commonui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog of the common widgets.
 */
public class APDialog extends Dialog {

    public APDialog(Context context) {
        super(context);
    }

    public APDialog(Context context, int theme) {
        super(context, theme);
    }

    public APDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
