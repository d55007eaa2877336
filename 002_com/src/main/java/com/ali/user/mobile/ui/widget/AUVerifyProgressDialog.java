package com.ali.user.mobile.ui.widget;

import android.content.Context;

import com.alipay.mobile.commonui.widget.APGenericProgressDialog;

/**
 * The progress dialog shown while an account is being verified; built and shown through Builder.
 * It never closes on an outside touch.
 */
public class AUVerifyProgressDialog extends APGenericProgressDialog {

    public AUVerifyProgressDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable;
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Builds the dialog from the values set so far, shows it and returns it.
         */
        public AUVerifyProgressDialog show() {
            AUVerifyProgressDialog dialog = new AUVerifyProgressDialog(this.context);
            dialog.setMessage(this.message);
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return dialog;
        }
    }
}
