/*
 * When run, calls GroupMultiSelectFragment_.callSuperRefreshListUi with a stored cursor and flag.
 * The call is skipped if the fragment's activity is null or finishing or the fragment is detached,
 * so a cursor arriving late never updates a closed screen.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

final class GroupMultiSelectCursorRunnable implements Runnable {
    final Cursor cursor;
    final boolean flag;
    final GroupMultiSelectFragment_ fragment;

    GroupMultiSelectCursorRunnable(GroupMultiSelectFragment_ groupMultiSelectFragment_, Cursor cursor, boolean z) {
        this.fragment = groupMultiSelectFragment_;
        this.cursor = cursor;
        this.flag = z;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            GroupMultiSelectFragment_.callSuperRefreshListUi(this.fragment, this.cursor, this.flag);
        }
    }
}
