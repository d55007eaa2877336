/*
 * Confirm dialog of the face screens: a title, one or two message lines, and a positive and a
 * negative button.
 */
package com.alipay.biometrics.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmAlertDialog extends AlertDialog {

    protected ConfirmAlertDialog(Context context) {
        super(context);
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
         * Whether the dialog shows the alert icon before its title.
         */
        public Builder showIcons(boolean show) {
            this.showIcons = show;
            return this;
        }

        public ConfirmAlertDialog show() {
            ConfirmAlertDialog dialog = new ConfirmAlertDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            StringBuilder text = new StringBuilder();
            if (message != null) {
                text.append(message);
            }
            if (message2 != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(message2);
            }
            dialog.setMessage(text);
            if (showIcons) {
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
            }
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.show();
            return dialog;
        }
    }
}
