/*
 * Runnable that hands an exit-community response to the settings activity's
 * callSuperOnCommunityExited.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;

final class GroupSettingExitRunnable implements Runnable {
    final ExitCommunityResp resp;
    final GroupSettingActivity_ activity;

    GroupSettingExitRunnable(GroupSettingActivity_ groupSettingActivity, ExitCommunityResp e) {
        this.activity = groupSettingActivity;
        this.resp = e;
    }

    public final void run() {
        // Drops the response if the activity is already finishing, so nothing runs against a
        // closing screen.
        if (!this.activity.isFinishing()) {
            GroupSettingActivity_.callSuperOnCommunityExited(this.activity, this.resp);
        }
    }
}
