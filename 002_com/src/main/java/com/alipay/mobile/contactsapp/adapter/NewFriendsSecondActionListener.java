/*
 * Forwards a click on a new-friends row view to NewFriendsAdapter.notifyItemOperate with operation
 * code 2, passing the clicked view along.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

final class NewFriendsSecondActionListener implements View.OnClickListener {

    final NewFriendsAdapter adapter;

    NewFriendsSecondActionListener(NewFriendsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {

        NewFriendsAdapter.notifyItemOperate(adapter, v, 2);
    }

}
