/*
 * Handles the follow menu item. A followed account needs confirmation in a two-button dialog,
 * while an account that is not followed goes straight to the follow request with a progress
 * dialog.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class DeleteMenuClickListener implements View.OnClickListener {

    final FunctionSettingActivity activity;

    DeleteMenuClickListener(FunctionSettingActivity fsa) {
        this.activity = fsa;
    }

    @Override
    public final void onClick(View view) {
        // When isFollowing is true, the request waits for DeleteConfirmListener;
        // DeleteCancelListener leaves the state as it is.
        if (activity.isFollowing)
            PubSvcUtil.showTwoButtonDialog(activity, activity.getString(StringIds.FunctionSettingActivity_191), activity.getString(StringIds.FunctionSettingActivity_173), activity.getString(StringIds.FunctionSettingActivity_174), new DeleteConfirmListener(this), new DeleteCancelListener(this));
        else {
            activity.showProgressDialog(activity.getString(StringIds.FunctionSettingActivity_193));
            activity.requestFollow();
        }
        // The click is logged on both paths, before any answer in the dialog.
        LogAgentUtil2.logDelSettingsClick(activity.publicId);
    }
}
