/*
 * Runnable that decides whether the group's tab badge shows a red point, from the tab mark info
 * given by MarkInfoHelper and whether the group's view is showing. Missing mark info hides the
 * badge; a mark arriving while the view is showing is hidden and fed back as a click; a point mark
 * while not showing is displayed and fed back as a show; any other mark value hides the badge.
 */
package com.alipay.android.widget.fortune;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.render.engine.model.TabMarkInfo;
import com.alipay.android.widget.fh.datahelper.MarkInfoHelper;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

class TabFlagUpdateTask implements Runnable {
    final FortuneWidgetGroup group;

    TabFlagUpdateTask(FortuneWidgetGroup group) {
        this.group = group;
    }

    public void run() {
        // Stays 1, so the show log below records true.
        int showFlag = 1;
        TabMarkInfo tabMarkInfo = MarkInfoHelper.getTabMarkInfo();
        int wasGone;
        if (tabMarkInfo == null || tabMarkInfo.tabShowMark == null) {
            FortuneDebugLogger.debug6("FortuneWidgetGroup", "updateTabBarFlag tabMark is empty");
            this.group.tabFlag.setVisibility(View.GONE);
        } else if (this.group.isViewShowed) {
            FortuneDebugLogger.debug6("FortuneWidgetGroup", "updateTabBarFlag is current tab showing, just Report");
            this.group.tabFlag.setVisibility(View.GONE);
            AdvertDataProcessor.getInstance().onTabMarkFeedback(tabMarkInfo, AdvertisementService.Behavior.CLICK);
            FortuneLogRemote.logMarkClick("TAB", "redpoint", false);
        } else if (TextUtils.equals(tabMarkInfo.tabShowMark.tabValue, ".")) {
            FortuneDebugLogger.debug6("FortuneWidgetGroup", "updateTabBarFlag tabMark is point");
            // Style, tag, SHOW tracking and the show log happen only on the gone-to-visible
            // transition, so repeated runs with the badge already visible do not track it again.
            wasGone = this.group.tabFlag.getVisibility() == View.GONE ? 1 : 0;
            if (wasGone != 0) {
                FortuneDebugLogger.debug6("FortuneWidgetGroup", "updateTabBarFlag tabFlag gone --> visible");
                this.group.tabFlag.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                this.group.tabFlag.setTag(tabMarkInfo);
                this.group.tabFlag.setVisibility(View.VISIBLE);
                this.group.badgeSpmTracker(AdvertisementService.Behavior.SHOW);
                String location = "TAB";
                String markType = "redpoint";
                FortuneLogRemote.logMarkClick(location, markType, showFlag != 0);
            }
            // Show feedback is sent on every run with a point mark, even when the badge was
            // already visible.
            AdvertDataProcessor.getInstance().onTabMarkFeedback(tabMarkInfo, AdvertisementService.Behavior.SHOW);
        } else {
            // Any mark value other than a point hides the badge without feedback.
            this.group.tabFlag.setVisibility(View.GONE);
        }
    }
}
