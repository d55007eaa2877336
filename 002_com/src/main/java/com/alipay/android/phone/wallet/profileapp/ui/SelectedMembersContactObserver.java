package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class SelectedMembersContactObserver implements DataContentObserver {

    final SelectedMembersActivity activity;

    SelectedMembersContactObserver(SelectedMembersActivity selectedMembersActivity) {
        this.activity = selectedMembersActivity;
    }

    /**
     * Only ContactAccount payloads trigger the activity's refreshExistingAccounts. Null payloads and other
     * types are ignored, whatever the uri or flag.
     */
    public final void onChanged(Uri uri, boolean z, Object obj) {
        if (obj != null && (obj instanceof ContactAccount)) {
            SelectedMembersActivity.refreshExistingAccounts(this.activity);
        }
    }
}
