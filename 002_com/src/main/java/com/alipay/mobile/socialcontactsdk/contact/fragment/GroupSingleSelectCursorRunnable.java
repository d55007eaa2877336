/*
 * When run, hands a stored cursor and flag to GroupSingleSelectFragment_.callSuperRefreshListUi,
 * provided the fragment's activity is non-null and not finishing and the fragment is not detached,
 * so late results never refresh a closed screen.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

final class GroupSingleSelectCursorRunnable implements Runnable {
    final Cursor cursor;
    final boolean flag;
    final GroupSingleSelectFragment_ fragment;

    GroupSingleSelectCursorRunnable(GroupSingleSelectFragment_ groupSingleSelectFragment_, Cursor cursor, boolean z) {
        this.fragment = groupSingleSelectFragment_;
        this.cursor = cursor;
        this.flag = z;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            GroupSingleSelectFragment_.callSuperRefreshListUi(this.fragment, this.cursor, this.flag);
        }
    }
}
