/*
 * Negative button of the edit-tip dialog. It logs the click on the banner item for the target app,
 * broadcasts edit mode code 3 and finishes the activity, the same steps the not-full dialog's
 * cancel takes.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class EditTipCancelListener implements OnClickNegativeListener {
    final ShowEditTipDialogRunnable parent;

    EditTipCancelListener(ShowEditTipDialogRunnable showEditTipDialogRunnable) {
        this.parent = showEditTipDialogRunnable;
    }

    public final void onClick() {
        SpmLogUtil.clickDetailBannerItem(this.parent.activity.targetAppId);
        this.parent.activity.broadcastEditMode(3);
        this.parent.activity.finish();
    }
}
