/*
 * Handles the choice from the call menu: item 0 opens the phone dialer with the stored number
 * filled in, and any other item does nothing.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;

final class DialMenuItemListener implements ItemChoiceSelectListener {
    final String phoneNumber;
    final ProfilePageBinder host;

    DialMenuItemListener(ProfilePageBinder profilePageBinder, String str) {
        this.host = profilePageBinder;
        this.phoneNumber = str;
    }

    public final void onItemClick(int i) {
        switch (i) {
            case 0:
                // ACTION_DIAL only fills in the dialer and does not place the call; if the
                // activity fails to start, the error is logged and ignored.
                try {
                    this.host.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.phoneNumber)));
                    return;
                } catch (Exception e) {
                    SocialLogger.error("pfap_", e);
                    return;
                }
            default:
                return;
        }
    }
}
