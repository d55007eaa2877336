/*
 * Hides the bottom view and, once settings have loaded, hands off to the empty-list handler when
 * the loaded list is null or empty.
 */
package com.alipay.mobile.tinyappservice.activities;

import android.view.View;

final class HideLoadingRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    HideLoadingRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity) {
        this.activity = paramMiniProgramOpenSettingActivity;
    }

    public final void run() {
        this.activity.bottomView.setVisibility(View.GONE);
        // Skipped while settingsLoaded is false, even if the list is empty.
        if (this.activity.settingsLoaded && (this.activity.settingList == null || this.activity.settingList.isEmpty())) {
            this.activity.onSettingListEmpty();
        }
    }
}
