/*
 * Handles the three rows of the service float menu by their position and hides the drop-down after
 * every tap, including positions that match no case.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class ServiceMenuItemClickListener implements OnItemClickListener {
    final LifeServiceActivity activity;
    final AUFloatMenu floatMenu;

    ServiceMenuItemClickListener(LifeServiceActivity lifeServiceActivity, AUFloatMenu aUFloatMenu) {
        this.activity = lifeServiceActivity;
        this.floatMenu = aUFloatMenu;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        switch (i) {
            case 0:
                // Row 0 opens a fixed platform URL through JumpUtils without logging the tap.
                JumpUtils.handleActionUrl("alipays://platformapi/startapp?appId=20000909&url=/www/boxService.html&pullRefresh=YES");
                break;
            case 1:
                // Row 1 logs the tap and starts the search app with an empty Bundle.
                ChannelTracker.logNewBoxTapGamma("false");
                PpChatUtils.startSearchApp(new Bundle());
                break;
            case 2:
                // Row 2 logs the tap and opens the list of accounts not followed through a fixed
                // platform URI.
                ChannelTracker.logNewBoxTapBeta("false");
                PpChatUtils.processUri("alipays://platformapi/startapp?appId=20000101&target=noFollowList");
                break;
        }
        this.floatMenu.hideDrop();
    }
}
