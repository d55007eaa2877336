/*
 * Finishes the settings activity when the dialog this listens to is cancelled, so cancelling that
 * dialog also leaves the screen.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.DialogInterface;

final class SettingCancelListener implements DialogInterface.OnCancelListener {
    final TMLifeSettingActivity activity;

    SettingCancelListener(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
