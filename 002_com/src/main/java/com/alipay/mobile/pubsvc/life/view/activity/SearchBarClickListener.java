/*
 * Click handler for the title search bar: it logs a press event and opens the search app through a
 * platform URI.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class SearchBarClickListener implements View.OnClickListener {
    final LifeFollowFeedsActivity activity;

    SearchBarClickListener(LifeFollowFeedsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        LogCatUtil.debug("PP_LifeFollowFeedsActivity", "onClick TitleSearchBar, startSearchActivity");
        ChannelTracker.logNewBoxPress("true");
        // The URI asks for the publiclife target with suggestions closed.
        PpChatUtils.processUri(
                "alipays://platformapi/startapp?appId=20001003&target=publiclife&closeSuggest=true");
    }
}
