package com.alipay.mobile.contactsapp.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.R;

final class KickPeopleDoneClickListener implements OnClickListener {
    final AlertDialog dialog;
    final KickPeopleOutActivity activity;

    KickPeopleDoneClickListener(KickPeopleOutActivity kickpeopleoutactivity, AlertDialog alertdialog) {
        activity = kickpeopleoutactivity;
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        // As when the page opens without a code: one selected account still in the group gets the
        // kick confirmation, several get the multi-person list. If none remain, the member-left
        // message is shown instead.
        if (activity.queriedAccounts.size() == 1 && activity.membersInGroup.size() > 0) {
            activity.showKickConfirm();
        } else if (activity.membersInGroup.size() > 0) {
            KickMultiPeopleFragment fragment = new KickMultiPeopleFragment_();
            Bundle bundle = new Bundle();
            bundle.putSerializable("userList", activity.membersInGroup);
            bundle.putString("groupId", activity.groupId);
            fragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        } else {
            activity.showMemberLeft();
        }
    }
}
