/*
 * Refreshes the title bar's generic button from the number of entries in the fragment's
 * selectedAccounts.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.socialcontactsdk.R;

final class GroupMultiSelectButtonUpdater implements Runnable {
    final GroupMultiSelectFragment fragment;

    GroupMultiSelectButtonUpdater(GroupMultiSelectFragment groupMultiSelectFragment) {
        this.fragment = groupMultiSelectFragment;
    }

    public final void run() {
        String btnText;
        int N = this.fragment.selectedAccounts.size();
        // With 3 selected, the text is confirm_with_num formatted with 3 and the button is
        // enabled. With 0, it shows the plain confirm text and is disabled, so an empty selection
        // can't be confirmed by tapping it.
        if (N > 0) {
            btnText = String.format(this.fragment.getResources().getString(R.string.confirm_with_num), new Object[]{Integer.valueOf(N)});
            this.fragment.titleBar.getGenericButton().setEnabled(true);
        } else {
            btnText = this.fragment.getResources().getString(R.string.confirm);
            this.fragment.titleBar.getGenericButton().setEnabled(false);
        }
        this.fragment.titleBar.setGenericButtonText(btnText);
    }
}
