/*
 * Sets the title bar's generic button from the size of the fragment's selectedAccounts. With 2
 * selected it reads confirmText followed by "(2)" and is enabled; with none it reads confirmText
 * alone and is disabled, so nothing can be confirmed.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class GroupMultiSelectIndexedButtonUpdater implements Runnable {
    final GroupMultiSelectIndexedFragment fragment;

    GroupMultiSelectIndexedButtonUpdater(GroupMultiSelectIndexedFragment groupMultiSelectIndexedFragment) {
        this.fragment = groupMultiSelectIndexedFragment;
    }

    public final void run() {
        String btnText;
        int N = this.fragment.selectedAccounts.size();
        if (N > 0) {
            btnText = this.fragment.confirmText + "(" + N + ")";
            this.fragment.titleBar.getGenericButton().setEnabled(true);
        } else {
            btnText = this.fragment.confirmText;
            this.fragment.titleBar.getGenericButton().setEnabled(false);
        }
        this.fragment.titleBar.setGenericButtonText(btnText);
    }
}
