/*
 * Confirm dialog of the face screens (the face SDK's ConfirmDialog): a title, one or two message
 * lines, and a positive and a negative button.
 */
package com.alipay.biometrics.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.alipay.mobile.security.faceauth.widget.ConfirmDialog;

public class ConfirmAlertDialog extends ConfirmDialog {

    protected ConfirmAlertDialog(Context context, String message, String message2, String okText,
            DialogInterface.OnClickListener okListener, String cancelText,
            DialogInterface.OnClickListener cancelListener, boolean showIcons, String title) {
        super(context, message, message2, okText, okListener, cancelText, cancelListener, showIcons, title);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String message2;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private boolean showIcons;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage2(String message2) {
            this.message2 = message2;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Whether the dialog shows its icons.
         */
        public Builder showIcons(boolean show) {
            this.showIcons = show;
            return this;
        }

        public ConfirmAlertDialog show() {
            ConfirmAlertDialog dialog = new ConfirmAlertDialog(context, message, message2, positiveText,
                    positiveListener, negativeText, negativeListener, showIcons, title);
            dialog.show();
            return dialog;
        }
    }
}
