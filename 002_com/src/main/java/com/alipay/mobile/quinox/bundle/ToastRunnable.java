/*
 * Posted to the main handler by ExtractFailureHandler, it shows a long toast whose text is looked
 * up by id in the application's old resources rather than through the context.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.Context;
import android.widget.Toast;

import com.alipay.mobile.quinox.LauncherApplication;

final class ToastRunnable implements Runnable {
    final Context context;
    final LauncherApplication application;
    final int messageResId;
    final ExtractFailureHandler owner;

    ToastRunnable(ExtractFailureHandler owner, Context context, LauncherApplication application, int messageResId) {
        this.owner = owner;
        this.context = context;
        this.application = application;
        this.messageResId = messageResId;
    }

    public final void run() {
        // getString throws for an unknown id; ExtractFailureHandler posts this only with an id it
        // found to be nonzero.
        Toast.makeText(this.context, this.application.getOldResources().getString(this.messageResId), Toast.LENGTH_LONG).show();
    }
}
