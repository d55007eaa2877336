/*
 * Click handler that records a behaviour click event with fixed case, seed and property ids, then
 * opens the account info page through the host binder.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class BehaviorClickListener implements OnClickListener {
    final ProfilePageBinder host;

    BehaviorClickListener(ProfilePageBinder profilePageBinder) {
        this.host = profilePageBinder;
    }

    public final void onClick(View view) {
        ProfilePageBinder profilePageBinder = this.host;
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SJJR-160525-01");
        behavor.setSeedID("SOCIAL_MANAGER_135");
        behavor.setBehaviourPro("135");
        // Logging runs before navigation, so the event is recorded before the page is opened.
        LoggerFactory.getBehavorLogger().click(behavor);
        profilePageBinder.openAccountInfoPage();
    }
}
