/*
 * Positive button of the edit-tip dialog. It opens a scheme URL that carries editMode=1 and the
 * target id as home_monitorSource, logs the banner click, broadcasts edit mode code 0 and
 * finishes. These query keys match the extras ApplyIntentRunnable checks.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class EditTipConfirmListener implements OnClickPositiveListener {
    final ShowEditTipDialogRunnable parent;

    EditTipConfirmListener(ShowEditTipDialogRunnable showEditTipDialogRunnable) {
        this.parent = showEditTipDialogRunnable;
    }

    public final void onClick() {
        AddAppToHomeActivity.openUrl("alipays://platformapi/startapp?appId=20000081&editMode=1&home_monitorSource=" + this.parent.activity.targetAppId);
        SpmLogUtil.clickDetailBanner(this.parent.activity.targetAppId);
        this.parent.activity.broadcastEditMode(0);
        this.parent.activity.finish();
    }
}
