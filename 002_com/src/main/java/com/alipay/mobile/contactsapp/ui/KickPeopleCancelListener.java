package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Cancel listener for a KickPeopleOutActivity dialog. Cancelling the dialog, for example with the
 * back key, finishes the activity.
 */
final class KickPeopleCancelListener implements OnCancelListener {
    final KickPeopleOutActivity activity;

    KickPeopleCancelListener(KickPeopleOutActivity kickpeopleoutactivity) {
        activity = kickpeopleoutactivity;
    }

    public final void onCancel(DialogInterface dialoginterface) {
        activity.finish();
    }
}
