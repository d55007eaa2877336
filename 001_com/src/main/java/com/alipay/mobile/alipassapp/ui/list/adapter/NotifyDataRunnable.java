/*
 * Posted by PassListDelegate.notifyListChanged to a main-looper handler, so notifyDataSetChanged
 * runs on the UI thread.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

/**
 * Notify Change Class.
 */
final class NotifyDataRunnable implements Runnable {

    /**
     * Pass list delegate
     */
    final PassListDelegate owner;

    NotifyDataRunnable(PassListDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
