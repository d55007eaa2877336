/*
 * Unless the change is suppressed, logs a click behaviour event for the verification switch with
 * the user id and a yes/no code for the new state. It then saves the value in needVerify, disables
 * needVerifySwitch and syncs it under A_BY_REQ.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.android.phone.wallet.profileapp.support.ProfileTrackLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class VerificationSwitchListener implements OnCheckedChangeListener {

    final PrivacyActivity activity;

    VerificationSwitchListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.activity.suppressSwitchListener) {
            String userId = this.activity.userId;
            // The event carries a fixed product, use-case and seed id. param1 is the user id and
            // param2 is ProfileTrackLogger's yes/no code for isChecked.
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("SocialChat");
            behavor.setUserCaseID("UC-SJJR-150908-27");
            behavor.setSeedID("verificationSwitch");
            behavor.setParam1(userId);
            behavor.setParam2(ProfileTrackLogger.getYesNoCode(isChecked));
            LoggerFactory.getBehavorLogger().click(behavor);
            // The event is logged before the state change and the sync, so it is recorded whatever
            // the sync does.
            this.activity.needVerify = isChecked;
            this.activity.needVerifySwitch.setSwitchEnabled(false);
            this.activity.syncSwitchToServer("A_BY_REQ", isChecked);
        }
    }
}
