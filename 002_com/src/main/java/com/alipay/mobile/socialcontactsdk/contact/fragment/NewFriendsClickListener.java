/*
 * Click listener for the new-friends entry: it starts another micro app with "actionType"
 * "newFriends" and a "scrollToRecommend" flag copied from the fragment's showingRecommend, logs
 * the click, and, when the flag was set, clears it and sends an extra SPM click record. Because
 * the flag is cleared on the first such click, later clicks pass false and skip the SPM record
 * until the fragment sets the flag again.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * monitor the click action on new friend items.
 */
final class NewFriendsClickListener implements OnClickListener {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * NewFriendsClickListener constructor
     * @param fragment
     */
    NewFriendsClickListener(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "newFriends");
        // Read before it is cleared below, so the launched screen receives the value as it stood
        // at click time.
        bundle.putBoolean("scrollToRecommend", this.fragment.showingRecommend);

        MicroApplicationContext microApplicationContext =
        AlipayApplication.getInstance().getMicroApplicationContext();

        microApplicationContext.startApp("", "20000820", bundle);

        LogAgentUtil.UC_FAL_160314_C02();

        if (this.fragment.showingRecommend) {
            // Cleared before the SPM record is sent, so a second click while this one is still
            // being handled passes false.
            this.fragment.showingRecommend = false;

            // spm报点
            Map<String, String> extParm = new HashMap<String, String>();
            extParm.put("msgNum", "-1");
            SpmLogger.spmClick("a21.b379.c6430.d11057", null, null, null, extParm);
        }
    }
}
