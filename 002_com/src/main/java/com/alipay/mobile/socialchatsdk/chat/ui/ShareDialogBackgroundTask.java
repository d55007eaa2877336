/*
 * Background job that performs the share dialog's content-sharing step through the annotations
 * BackgroundExecutor. It holds the activity, share model and text that the static shareContent
 * helper needs.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ShareDialogBackgroundTask extends BackgroundExecutor.Task {
    final ShareModel model;
    final String text;
    final ShareDialogActivity_ activity;

    ShareDialogBackgroundTask(ShareDialogActivity_ shareDialogActivity_, String str, String str2, ShareModel shareModel, String str3) {
        super(str, 0, str2);
        this.activity = shareDialogActivity_;
        this.model = shareModel;
        this.text = str3;
    }

    @Override
    public final void execute() {
        try {
            ShareDialogActivity_.shareContent(this.activity, this.model, this.text);
        } catch (Throwable localThrowable) {
            // Any throwable from shareContent goes to the default uncaught-exception handler, so a
            // failure on the worker thread is reported rather than lost.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
    }
}
