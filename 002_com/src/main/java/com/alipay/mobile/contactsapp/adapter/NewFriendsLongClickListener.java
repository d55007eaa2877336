/*
 * Forwards a long press on a new-friends row view to NewFriendsAdapter.notifyItemOperate with
 * operation code 5.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

final class NewFriendsLongClickListener implements View.OnLongClickListener {

    final NewFriendsAdapter adapter;

    NewFriendsLongClickListener(NewFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        NewFriendsAdapter.notifyItemOperate(adapter, v, 5);
        // Returning true consumes the long press, so no ordinary click is dispatched for the same
        // touch.
        return true;
    }
}
