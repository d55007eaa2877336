/*
 * Shows the given string resource as a short toast in the activity; ErrorFinishTask uses it for
 * its error message.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.widget.Toast;

final class ToastTask implements Runnable {
    final EditAvatarActivity activity;
    final int textResId;

    ToastTask(EditAvatarActivity act, int resId) {
        this.activity = act;
        this.textResId = resId;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, this.textResId, Toast.LENGTH_SHORT).show();
    }
}
