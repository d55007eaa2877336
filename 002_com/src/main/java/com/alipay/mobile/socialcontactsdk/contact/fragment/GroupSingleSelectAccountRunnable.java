/*
 * When run, passes one ContactAccount to GroupSingleSelectFragment_.callSuperSelectItem, but only
 * while the fragment's activity exists and is not finishing and the fragment is still attached;
 * otherwise the selection is discarded.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class GroupSingleSelectAccountRunnable implements Runnable {
    final ContactAccount account;
    final GroupSingleSelectFragment_ fragment;

    GroupSingleSelectAccountRunnable(GroupSingleSelectFragment_ groupSingleSelectFragment_, ContactAccount contactAccount) {
        this.fragment = groupSingleSelectFragment_;
        this.account = contactAccount;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            GroupSingleSelectFragment_.callSuperSelectItem(this.fragment, this.account);
        }
    }
}
