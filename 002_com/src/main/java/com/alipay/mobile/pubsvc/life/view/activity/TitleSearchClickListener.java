/*
 * Starts search from the title search bar. A tap writes a debug log and records a press with the
 * flag "false" through ChannelTracker. It then hands a fixed app-scheme URI to
 * PpChatUtils.processUri, which does the navigation.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class TitleSearchClickListener implements View.OnClickListener {
    final LifeServiceActivity activity;

    TitleSearchClickListener(LifeServiceActivity lifeServiceActivity) {
        this.activity = lifeServiceActivity;
    }

    public final void onClick(View v) {
        LogCatUtil.debug("PP_LifeServiceActivity", "onClick TitleSearchBar, startSearchActivity");
        ChannelTracker.logNewBoxPress("false");
        PpChatUtils.processUri("alipays://platformapi/startapp?appId=20001003&target=publiclife&closeSuggest=true");
    }
}
