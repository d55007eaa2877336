/*
 * Hands one ContactAccount to GroupMultiSelectFragment_.callSuperSelectItem when run, but only if
 * the fragment's activity is present and not finishing and the fragment is not detached; otherwise
 * the selection is dropped silently.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class GroupMultiSelectAccountRunnable implements Runnable {
    final ContactAccount account;
    final GroupMultiSelectFragment_ fragment;

    GroupMultiSelectAccountRunnable(GroupMultiSelectFragment_ groupMultiSelectFragment_, ContactAccount contactAccount) {
        this.fragment = groupMultiSelectFragment_;
        this.account = contactAccount;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            GroupMultiSelectFragment_.callSuperSelectItem(this.fragment, this.account);
        }
    }
}
