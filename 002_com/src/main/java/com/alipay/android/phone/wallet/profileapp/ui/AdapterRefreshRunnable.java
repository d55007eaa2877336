/*
 * Runs on the UI thread and makes the profile activity's card adapter redraw its list from the
 * data it currently holds.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class AdapterRefreshRunnable implements Runnable {
    private final ProfileActivity activity;

    AdapterRefreshRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // 刷新
        activity.cardAdapter.notifyDataSetChanged();
    }
}
