/*
 * Back click handler that calls onBackPressed on the fragment's activity, so the button acts like
 * the system back key. It does nothing if the activity field is null.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupSingleSelectBackClickListener implements OnClickListener {
    final GroupSingleSelectFragment fragment;

    GroupSingleSelectBackClickListener(GroupSingleSelectFragment groupSingleSelectFragment) {
        this.fragment = groupSingleSelectFragment;
    }

    public final void onClick(View v) {
        if (this.fragment.activity != null) {
            this.fragment.activity.onBackPressed();
        }
    }
}
