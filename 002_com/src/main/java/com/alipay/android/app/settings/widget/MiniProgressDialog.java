/*
 * The cashier's progress dialog: a plain Android progress dialog with its message.
 */
package com.alipay.android.app.settings.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class MiniProgressDialog extends ProgressDialog {

    public MiniProgressDialog(Context context, int bizId) {
        super(context);
    }

    /** Whether the loading views are see-through: the cashier's loading views are opaque. */
    public static boolean isTransparent() {
        return false;
    }
}
