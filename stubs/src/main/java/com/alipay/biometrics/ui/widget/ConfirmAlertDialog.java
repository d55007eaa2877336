/*
 * Stand-in for the confirm dialog of the face-liveness SDK's UI library (outside SDK, not served
 * here). Only the members the project calls: a title, one or two message lines, and a positive
 * and a negative button, shown as a plain alert dialog.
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
         * The plain dialog shows no icons.
         */
        public Builder showIcons(boolean show) {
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
