/*
 * Click listener holding a GroupListMainPage reference; its onClick ignores the clicked view and
 * changes no state.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupListMainPageOnClickListener implements OnClickListener {
    final GroupListMainPage page;

    GroupListMainPageOnClickListener(GroupListMainPage groupListMainPage) {
        this.page = groupListMainPage;
    }

    public final void onClick(View v) {
    }
}
