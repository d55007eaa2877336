/*
 * Positive button of the not-full dialog. It places the target in the home id list according to
 * the time-limited app, saves the list with flag 1, reports success, logs the click and finishes.
 */
package com.alipay.android.phone.home.market;

import android.text.TextUtils;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class NotFullConfirmListener implements OnClickPositiveListener {
    final ShowNotFullDialogRunnable parent;

    NotFullConfirmListener(ShowNotFullDialogRunnable showNotFullDialogRunnable) {
        this.parent = showNotFullDialogRunnable;
    }

    public final void onClick() {
        // With no time-limited app, the target is appended at the end before saving.
        if (TextUtils.isEmpty(this.parent.activity.timeLimitAppId)) {
            this.parent.activity.homeAppIds.add(this.parent.activity.targetAppId);
            this.parent.activity.appManageService.saveMineApps(this.parent.activity.homeAppIds, null, 1);
        } else if (TextUtils.equals(this.parent.activity.timeLimitAppId, this.parent.activity.targetAppId)) {
            this.parent.activity.appManageService.clearTimeLimitApp();
            this.parent.activity.appManageService.saveMineApps(this.parent.activity.homeAppIds, null, 1);
        } else if (this.parent.activity.homeAppIds.size() > 0) {
            this.parent.activity.homeAppIds.add(this.parent.activity.homeAppIds.size() - 1, this.parent.activity.targetAppId);
            this.parent.activity.appManageService.saveMineApps(this.parent.activity.homeAppIds, null, 1);
        }
        AddAppToHomeActivity.setAddResult(this.parent.activity, true, this.parent.activity.getString(R.string.app_add_success));
        SpmLogUtil.clickDetailApp(this.parent.activity.targetAppId);
        this.parent.activity.finish();
    }
}
