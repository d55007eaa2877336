/*
 * Applies a finished recent-list result by passing the cursor and its empty-result flag to the
 * fragment's refresh through the static accessor. This happens only while the fragment has an
 * activity that is not finishing and the fragment is not detached.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

final class RecentListResultRunnable implements Runnable {
    final Cursor cursor;
    final boolean isEmptyResult;
    final RecentListSelectFriendFragment_ fragment;

    RecentListResultRunnable(RecentListSelectFriendFragment_ recentListSelectFriendFragment_, Cursor cursor, boolean isEmptyResult) {
        this.fragment = recentListSelectFriendFragment_;
        this.cursor = cursor;
        this.isEmptyResult = isEmptyResult;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            RecentListSelectFriendFragment_.callSuperRefreshListUi(this.fragment, this.cursor, this.isEmptyResult);
        }
    }
}
