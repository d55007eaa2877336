/*
 * A click calls the profile activity's addFriend through the page binder; nothing is refreshed
 * here.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final ProfilePageBinder adapter;

    RefreshClickListener(ProfilePageBinder pageBinder) {
        this.adapter = pageBinder;
    }

    public final void onClick(View view) {
        this.adapter.activity.addFriend();
    }
}
