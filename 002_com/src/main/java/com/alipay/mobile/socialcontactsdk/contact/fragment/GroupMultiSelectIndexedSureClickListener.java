/*
 * Click listener that hands every click to the fragment's processSureButton, ignoring which view
 * was clicked.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupMultiSelectIndexedSureClickListener implements OnClickListener {
    final GroupMultiSelectIndexedFragment fragment;

    GroupMultiSelectIndexedSureClickListener(GroupMultiSelectIndexedFragment groupMultiSelectIndexedFragment) {
        this.fragment = groupMultiSelectIndexedFragment;
    }

    public final void onClick(View view) {
        this.fragment.processSureButton();
    }
}
