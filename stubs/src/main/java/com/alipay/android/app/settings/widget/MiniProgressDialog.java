/*
 * Stand-in for the pay engine's progress dialog (the engine's widgets are not rebuilt): a plain
 * Android progress dialog with its message.
 */
package com.alipay.android.app.settings.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class MiniProgressDialog extends ProgressDialog {

    public MiniProgressDialog(Context context, int bizId) {
        super(context);
    }

    /** Whether the engine's loading views are see-through; the engine's setting is not here, so never. */
    public static boolean isTransparent() {
        return false;
    }
}
