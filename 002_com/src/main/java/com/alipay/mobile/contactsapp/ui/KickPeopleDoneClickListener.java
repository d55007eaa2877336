package com.alipay.mobile.contactsapp.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class KickPeopleDoneClickListener implements OnClickListener {
    final AlertDialog dialog;
    final KickPeopleOutActivity activity;

    KickPeopleDoneClickListener(KickPeopleOutActivity kickpeopleoutactivity, AlertDialog alertdialog) {
        activity = kickpeopleoutactivity;
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        // If members remain in the group, the kick confirmation is shown. If none remain, the
        // member-left message is shown instead.
        if (activity.membersInGroup.size() > 0) {
            activity.showKickConfirm();
        } else {
            activity.showMemberLeft();
        }
    }
}
