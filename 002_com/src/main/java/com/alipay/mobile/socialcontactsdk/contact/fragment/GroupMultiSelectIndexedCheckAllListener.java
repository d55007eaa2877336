/*
 * Click listener that flips the fragment's selectAllCheckBox each time it fires. It reads the
 * current state first, so two clicks restore it; the clicked view itself is not used.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupMultiSelectIndexedCheckAllListener implements OnClickListener {
    final GroupMultiSelectIndexedFragment fragment;

    GroupMultiSelectIndexedCheckAllListener(GroupMultiSelectIndexedFragment groupMultiSelectIndexedFragment) {
        this.fragment = groupMultiSelectIndexedFragment;
    }

    public final void onClick(View view) {
        this.fragment.selectAllCheckBox.setChecked(!this.fragment.selectAllCheckBox.isChecked());
    }
}
