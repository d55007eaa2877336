/*
 * Builds a centred, wrap-content progress dialog from the scan module's style, layout and
 * background resources. The most recently built dialog is kept in a static field, and dismiss()
 * clears that field.
 */
package com.alipay.mobile.scan.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import com.alipay.phone.scancode.c.DrawableRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;
import com.alipay.phone.scancode.res.ScanStyleRes;

public final class ScanProgressDialog extends Dialog {
    private static ScanProgressDialog instance = null;

    private ScanProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only builds and configures the dialog; nothing here makes it visible, so the caller displays
     * it by calling show() on the returned object. A second call overwrites the static reference
     * without dismissing the earlier dialog.
     */
    public static ScanProgressDialog show(Context context) {
        instance = new ScanProgressDialog(context,
                ScanStyleRes.CustomProgressDialog);
        instance.setContentView(ScanLayoutRes.custom_progress_dialog);
        // A touch outside the dialog does not cancel it, so it stays up until dismiss() or another
        // cancel path closes it.
        instance.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = instance.getWindow()
                .getAttributes();
        lp.gravity = Gravity.CENTER;
        instance.getWindow().setBackgroundDrawableResource(
                DrawableRes.progress_dialog_bg);
        instance.getWindow()
                .setLayout(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        return instance;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clearing the field after dismissal drops the class's static reference to this dialog and
        // its Context.
        instance = null;
    }
}
