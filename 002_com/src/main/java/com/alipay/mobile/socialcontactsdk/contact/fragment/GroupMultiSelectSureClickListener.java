/*
 * Click listener that forwards every click to the fragment's processSureButton; the clicked view
 * isn't consulted.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupMultiSelectSureClickListener implements OnClickListener {
    final GroupMultiSelectFragment fragment;

    GroupMultiSelectSureClickListener(GroupMultiSelectFragment groupMultiSelectFragment) {
        this.fragment = groupMultiSelectFragment;
    }

    public final void onClick(View view) {
        this.fragment.processSureButton();
    }
}
