/*
 * Runnable that tells the owner's RecyclerView adapter its whole data set changed;
 * PassListDelegate.notifyListChanged posts it to a main-looper handler.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;

final class NotifyDataSetChangedTask implements Runnable {
    final PassListDelegate owner;

    NotifyDataSetChangedTask(PassListDelegate delegate) {
        this.owner = delegate;
    }

    public final void run() {
        PassListDelegate passListDelegate = this.owner;
        RecyclerView recyclerView = passListDelegate.recyclerView;
        // The recycler view and its adapter are read when the task runs, not when it is posted.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
