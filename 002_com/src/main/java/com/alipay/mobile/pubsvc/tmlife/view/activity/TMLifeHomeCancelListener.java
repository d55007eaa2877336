package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.DialogInterface;

/**
 * Finishes the home activity when the dialog this listens to is cancelled, so cancelling that
 * dialog leaves the screen.
 */
final class TMLifeHomeCancelListener implements DialogInterface.OnCancelListener {
    final TMLifeHomeActivity activity;

    TMLifeHomeCancelListener(TMLifeHomeActivity tMLifeHomeActivity) {
        this.activity = tMLifeHomeActivity;
    }

    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
