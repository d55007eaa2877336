/*
 * Watches keys on the full-screen loading dialog so that Back closes the page behind it, reached
 * through the loading view's activity reference, which may be unset or already cleared.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

final class FullLoadingKeyListener implements OnKeyListener {
    final FullLoadingView loadingView;

    FullLoadingKeyListener(FullLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back finishes the activity if it is still referenced. Returning
        // false leaves the key unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.loadingView.activityRef != null && this.loadingView.activityRef.get() != null) {
            ((Activity) this.loadingView.activityRef.get()).finish();
        }
        // Because the key stays unconsumed, the dialog still gets its default key handling after
        // the activity is told to finish.
        return false;
    }
}
