/*
 * When run, hands a stored cursor and flag to
 * GroupMultiSelectIndexedFragment_.callSuperRefreshListUi, provided the fragment's activity is
 * non-null and not finishing and the fragment is not detached. Otherwise the refresh is skipped,
 * so no views of a closed screen are touched.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

final class GroupMultiSelectIndexedCursorRunnable implements Runnable {
    final Cursor cursor;
    final boolean flag;
    final GroupMultiSelectIndexedFragment_ fragment;

    GroupMultiSelectIndexedCursorRunnable(GroupMultiSelectIndexedFragment_ groupMultiSelectIndexedFragment_, Cursor cursor, boolean z) {
        this.fragment = groupMultiSelectIndexedFragment_;
        this.cursor = cursor;
        this.flag = z;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            GroupMultiSelectIndexedFragment_.callSuperRefreshListUi(this.fragment, this.cursor, this.flag);
        }
    }
}
