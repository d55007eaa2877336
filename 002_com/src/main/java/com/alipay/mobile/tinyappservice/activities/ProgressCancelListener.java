/*
 * Finishes the activity when its progress dialog is cancelled, such as by the back key, so
 * cancelling the loading dialog closes the whole screen.
 */
package com.alipay.mobile.tinyappservice.activities;

import android.content.DialogInterface;

import com.alipay.mobile.nebula.util.H5Log;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final MiniProgramOpenSettingActivity activity;

    ProgressCancelListener(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity) {
        this.activity = paramMiniProgramOpenSettingActivity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        H5Log.d("MiniProgramOpenSettingActivity", "[ProgressOnCancelListener#onCancel] Activity will finish.");
        this.activity.finish();
    }
}
