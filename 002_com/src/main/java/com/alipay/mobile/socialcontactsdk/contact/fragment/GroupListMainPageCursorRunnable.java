/*
 * When run, passes a stored cursor and flag to GroupListMainPage_.callSuperRefreshListUi, but only
 * while the page's activity exists, is not finishing and the page is not detached, so a late
 * result never touches a closed screen.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

final class GroupListMainPageCursorRunnable implements Runnable {
    final Cursor cursor;
    final boolean flag;
    final GroupListMainPage_ page;

    GroupListMainPageCursorRunnable(GroupListMainPage_ groupListMainPage_, Cursor cursor, boolean z) {
        this.page = groupListMainPage_;
        this.cursor = cursor;
        this.flag = z;
    }

    public final void run() {
        if (this.page.getActivity() != null && !this.page.getActivity().isFinishing() && !this.page.isDetached()) {
            GroupListMainPage_.callSuperRefreshListUi(this.page, this.cursor, this.flag);
        }
    }
}
