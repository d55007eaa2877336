/*
 * Handles a dialog button press for LifeSettingActivity. Depending on the flag fixed at
 * construction, it either closes the whole activity or only dismisses the dialog and leaves the
 * activity open.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final boolean finishActivity;
    final LifeSettingActivity activity;

    ExitDialogClickListener(LifeSettingActivity lifeSettingActivity, boolean finishActivity) {
        this.activity = lifeSettingActivity;
        this.finishActivity = finishActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (this.finishActivity) {
            this.activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
