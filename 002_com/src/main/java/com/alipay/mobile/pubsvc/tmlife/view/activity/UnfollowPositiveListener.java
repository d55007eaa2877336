/*
 * Confirm handler for the unfollow dialog. It shows a progress dialog and then asks the activity's
 * settingPresenter to unfollow the current publicId.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UnfollowPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
    final TMLifeSettingActivity activity;

    UnfollowPositiveListener(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    public final void onClick() {
        this.activity.showProgressDialog(null);
        this.activity.settingPresenter.unfollow(this.activity.publicId);
    }
}
