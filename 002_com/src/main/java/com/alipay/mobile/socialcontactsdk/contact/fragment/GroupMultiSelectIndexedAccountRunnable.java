/*
 * When run, forwards one ContactAccount to GroupMultiSelectIndexedFragment_.callSuperSelectItem,
 * but only if the fragment still has an activity that isn't finishing and the fragment is not
 * detached. A selection arriving after the screen closes is ignored.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class GroupMultiSelectIndexedAccountRunnable implements Runnable {
    final ContactAccount account;
    final GroupMultiSelectIndexedFragment_ fragment;

    GroupMultiSelectIndexedAccountRunnable(GroupMultiSelectIndexedFragment_ groupMultiSelectIndexedFragment_, ContactAccount contactAccount) {
        this.fragment = groupMultiSelectIndexedFragment_;
        this.account = contactAccount;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            GroupMultiSelectIndexedFragment_.callSuperSelectItem(this.fragment, this.account);
        }
    }
}
