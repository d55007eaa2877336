/*
 * Cancelling the auth progress dialog dismisses it, then stops and destroys the activity's web
 * view if there is one. Any exception during this teardown is swallowed, so cancelling never
 * throws back into the dialog.
 */
package com.alipay.android.shareassist.ui;

import android.content.DialogInterface;

final class WeiboAuthCancelListener implements DialogInterface.OnCancelListener {
    final WeiboAuthActivity activity;

    WeiboAuthCancelListener(WeiboAuthActivity weiboauthactivity) {
        activity = weiboauthactivity;
    }

    public final void onCancel(DialogInterface dialog) {
        try {
            activity.progressDialog.dismiss();
            if (activity.webView != null) {
                activity.webView.stopLoading();
                activity.webView.destroy();
            }
        } catch (Exception e) {}
    }
}
