/*
 * Confirm handler on KickPeopleOutActivity that kicks out the first account in queriedAccounts.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class KickFirstPersonListener implements OnClickListener {
    final KickPeopleOutActivity activity;

    KickFirstPersonListener(KickPeopleOutActivity kickpeopleoutactivity) {
        activity = kickpeopleoutactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // queriedAccounts must hold at least one account when the button is pressed, or get(0)
        // throws.
        activity.kickOut(activity.queriedAccounts.get(0));
    }
}
