/*
 * Shows an alert asking the user to complete their profile when clicked; the confirm button is
 * handled by CompleteInfoDialogListener, and the cancel button is given no listener.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

import com.alipay.android.phone.wallet.profileapp.ResString;

final class CompleteInfoClickListener implements View.OnClickListener {
    final ProfilePageBinder adapter;

    CompleteInfoClickListener(ProfilePageBinder pageBinder) {
        this.adapter = pageBinder;
    }

    public final void onClick(View view) {
        this.adapter.activity.alert("", this.adapter.activity.getString(ResString.profile_check_alert), this.adapter.activity.getString(ResString.profile_complete_info), new CompleteInfoDialogListener(this), this.adapter.activity.getString(ResString.cancel), null);
    }
}
