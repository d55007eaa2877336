/*
 * Adapts AUNoticeDialog under this widget package. Each constructor forwards its arguments
 * unchanged, and the shorter forms pass false for lightonTitle. The two listener setters wrap the
 * caller's listener in the parent's listener type before handing it up.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.text.Spanned;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

public class APNoticePopDialog extends AUNoticeDialog {
    public APNoticePopDialog(Context context, CharSequence title, Spanned spannedMsg, String okButtonText, String cancelButtonText) {
        super(context, title, spannedMsg, okButtonText, cancelButtonText, false);
    }

    public APNoticePopDialog(Context context, CharSequence title, Spanned spannedMsg, String okButtonText, String cancelButtonText, boolean lightonTitle) {
        super(context, title, spannedMsg, okButtonText, cancelButtonText, lightonTitle);
    }

    public APNoticePopDialog(Context context, String title, String msg, String okButtonText, String cancelButtonText) {
        super(context, title, msg, okButtonText, cancelButtonText, false);
    }

    public APNoticePopDialog(Context context, String title, String msg, String okButtonText, String cancelButtonText, boolean lightonTitle) {
        super(context, title, msg, okButtonText, cancelButtonText, lightonTitle);
    }

    /**
     * A wrapper is always installed; if the given listener is null, the wrapper's click simply
     * does nothing, so the parent never receives null from here.
     */
    public void setNegativeListener(final APNoticePopDialog.OnClickNegativeListener listener) {
        super.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener
            public void onClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /**
     * Same wrapping as the negative setter: the null check happens at click time, inside the
     * wrapper.
     */
    public void setPositiveListener(final APNoticePopDialog.OnClickPositiveListener listener) {
        super.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener
            public void onClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }
}
