/*
 * Click handler for the life-report title-bar button in PPServiceActivity. It resets the badge and
 * removes the new-flag view. It then sets the stored gray payload's badge entry to 0 and saves the
 * payload for the current user. Finally it opens the payload's url, or a built-in default uri.
 */
package com.alipay.mobile.pubsvc.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class LifeReportBadgeClickListener implements View.OnClickListener {
    final BadgeStyle style;
    final PPServiceActivity activity;

    LifeReportBadgeClickListener(PPServiceActivity activity, BadgeStyle badgeStyle) {
        this.activity = activity;
        this.style = badgeStyle;
    }

    public final void onClick(View v) {
        LogCatUtil.debug("PP_PPServiceActivity", "onclick, titleBar lifeReportButton");
        this.activity.badgeView.setStyleAndMsgCount(this.style, 0);
        this.activity.titleBar.attachNewFlagView(null);
        // The payload is rewritten only when it has userInfo that already contains a badge key; a
        // payload without that key is neither changed nor saved.
        if (!(this.activity.grayPayload == null || this.activity.grayPayload.userInfo == null || !this.activity.grayPayload.userInfo.containsKey("badge"))) {
            this.activity.grayPayload.userInfo.put("badge", "0");
            PPServiceActivity.getPublicPlatformService().updateGrayPayload(this.activity.grayPayload, PubSvcUtil.getCurrentUserId());
            LogCatUtil.debug("PP_PPServiceActivity", "remove ppreport badge");
        }
        String uriString = "alipays://platformapi/startapp?appId=66666671";
        // A missing or empty url in userInfo keeps the default uri string; any non-empty value
        // replaces it.
        if (!(this.activity.grayPayload == null || this.activity.grayPayload.userInfo == null || TextUtils.isEmpty((CharSequence) this.activity.grayPayload.userInfo.get("url")))) {
            uriString = (String) this.activity.grayPayload.userInfo.get("url");
        }
        LogCatUtil.debug("PP_PPServiceActivity", "onclick, titleBar lifeReportButton, [ url ] : " + uriString);
        PpChatUtils.processUri(uriString);
    }
}
