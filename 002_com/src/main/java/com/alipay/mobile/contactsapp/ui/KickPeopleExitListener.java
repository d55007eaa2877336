/*
 * Finishes KickPeopleOutActivity when the dialog button it is bound to is pressed, whatever the
 * button index. It behaves the same as KickPeopleCloseListener.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class KickPeopleExitListener implements OnClickListener {
    final KickPeopleOutActivity activity;

    KickPeopleExitListener(KickPeopleOutActivity kickpeopleoutactivity) {
        activity = kickpeopleoutactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
