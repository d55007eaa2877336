/*
 * Handles a tap on the follow list's add icon. It opens the search app and then logs a click
 * behavior event, with the follow list as the view and the contact page as the referring view.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class AddIconClickListener implements View.OnClickListener {
    final FollowListActivity activity;

    AddIconClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        PpChatUtils.openSearchApp();
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FWC-150604-05");
        behavor.setAppID("public");
        behavor.setSeedID("addIcon");
        behavor.setViewID("pp_follow_list");
        behavor.setRefViewID("pp_contact");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
