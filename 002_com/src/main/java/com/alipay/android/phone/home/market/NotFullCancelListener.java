/*
 * Negative button of the not-full dialog. It logs the click on the option for the target app,
 * broadcasts edit mode code 3 and finishes the activity.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class NotFullCancelListener implements OnClickNegativeListener {
    final ShowNotFullDialogRunnable parent;

    NotFullCancelListener(ShowNotFullDialogRunnable showNotFullDialogRunnable) {
        this.parent = showNotFullDialogRunnable;
    }

    public final void onClick() {
        SpmLogUtil.clickDetailOption(this.parent.activity.targetAppId);
        this.parent.activity.broadcastEditMode(3);
        this.parent.activity.finish();
    }
}
