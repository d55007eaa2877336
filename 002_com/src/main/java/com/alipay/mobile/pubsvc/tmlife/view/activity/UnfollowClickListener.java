/*
 * Asks for confirmation before unfollowing. onClick shows a two-button dialog naming the account:
 * confirm starts the unfollow through UnfollowPositiveListener, and cancel does nothing. A
 * source-click event is then logged.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class UnfollowClickListener implements View.OnClickListener {
    final TMLifeSettingActivity_ activity;

    UnfollowClickListener(TMLifeSettingActivity_ tMLifeSettingActivity_) {
        this.activity = tMLifeSettingActivity_;
    }

    public final void onClick(View v) {
        LogCatUtil.debug("PP_TMLifeSettingActivity", "unFollow publicId :" + this.activity.publicId);
        // If the settings have not loaded or the app name is missing, the tap does nothing, and no
        // event is logged.
        if (this.activity.settingsResponse != null && this.activity.settingsResponse.appInfo != null
                && this.activity.settingsResponse.appInfo.appName != null) {
            PubSvcUtil.showTwoButtonDialog(this.activity,
                    this.activity.getString( StringIds.cancel_follow_public_account_info, this.activity.settingsResponse.appInfo.appName),
                    this.activity.getString(StringIds.no_more_follow), this.activity.getString(StringIds.pub_cancel),
                    new UnfollowPositiveListener(this.activity), new UnfollowNegativeListener(this.activity));
            // An empty sourceId is logged as "default".
            String str2 = TextUtils.isEmpty(this.activity.sourceId) ? "default" : this.activity.sourceId;
            ChannelTracker.logPublicSourceClick(str2, this.activity.publicId);
        }
    }
}
