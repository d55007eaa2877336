/*
 * Ends the edit as failed on the UI thread: shows the unsupported-source toast, then reports code
 * 2 and finishes.
 */
package com.alipay.mobile.android.security.avatar.ui;

import com.alipay.mobile.accountauthbiz.R;

final class ErrorFinishTask implements Runnable {
    final EditAvatarActivity activity;

    ErrorFinishTask(EditAvatarActivity act) {
        this.activity = act;
    }

    @Override
    public final void run() {
        // This already runs on the UI thread, so the toast runs at once, before finishing.
        activity.runOnUiThread(new ToastTask(activity, R.string.srcnotsupported));
        activity.setResult(2);
        activity.setEditResult(2);
        activity.finishWithResult();
    }
}
