/*
 * Dialog button listener that finishes KickPeopleOutActivity on click. The dialog and button index
 * are ignored, so any button it is attached to closes the page.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class KickPeopleCloseListener implements OnClickListener {
    final KickPeopleOutActivity activity;

    KickPeopleCloseListener(KickPeopleOutActivity kickpeopleoutactivity) {
        activity = kickpeopleoutactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
