/*
 * Handles taps on the tab segment: it switches the pager to the tapped position without animation,
 * then logs a tap event chosen by that position.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.antui.segement.AUSegment;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class FollowTabSwitchListener implements AUSegment.TabSwitchListener {
    final LifeFollowFeedsActivity activity;

    FollowTabSwitchListener(LifeFollowFeedsActivity activity) {
        this.activity = activity;
    }

    public final void onTabClick(int position, View view) {
        LogCatUtil.debug("PP_LifeFollowFeedsActivity", "AUSegment onTabClick: index = " + position);
        this.activity.pager.setCurrentItem(position, false);
        // Position 1 is the service page when grayEnabled is set and the list page otherwise, so
        // the two cases log differently; position 2 exists only with grayEnabled and gets the same
        // log as the list page.
        switch(position) {
        case 0: {
            ChannelTracker.logMenuTap();
            break;
        }
        case 1: {
            if(this.activity.grayEnabled) {
                ChannelTracker.logEntryTapAlt();
            }
            else {
                ChannelTracker.logSettingsTap();
            }

            break;
        }
        case 2: {
            ChannelTracker.logSettingsTap();
            break;
        }
        default: {
            break;
        }
        }
    }
}
