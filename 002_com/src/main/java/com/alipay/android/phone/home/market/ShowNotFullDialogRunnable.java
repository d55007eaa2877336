/*
 * Shows a cancellable notice that names the target app and asks whether to add it while the home
 * list is not full. Confirm adds and saves; cancel and back both finish the activity. Unlike the
 * edit-tip dialog, it does not dismiss the progress dialog itself.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class ShowNotFullDialogRunnable implements Runnable {
    final AddAppToHomeActivity activity;

    ShowNotFullDialogRunnable(AddAppToHomeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // The result is used without a null check, so the target id must resolve to an app here.
        App targetApp = this.activity.appManageService.getAppById(this.activity.targetAppId);
        AUNoticeDialog dialog = new AUNoticeDialog(this.activity, "", this.activity.getString(R.string.not_full_alert, new Object[]{targetApp.getName(AlipayHomeConstants.marketStageKey)}), this.activity.getString(R.string.security_confirm), this.activity.getString(R.string.security_cancel), true);
        dialog.setPositiveListener(new NotFullConfirmListener(this));
        dialog.setNegativeListener(new NotFullCancelListener(this));
        dialog.setOnCancelListener(new NotFullCancelDismissListener(this));
        dialog.show();
        SpmLogUtil.exposeDetailApp(this.activity.targetAppId);
    }
}
