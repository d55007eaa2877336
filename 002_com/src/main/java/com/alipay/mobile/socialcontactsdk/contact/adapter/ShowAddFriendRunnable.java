/*
 * Runnable that calls the static CreateGroupCombinedFragment_.showAddFriend with its account and
 * two flags. It does so only while the fragment's activity exists and is not finishing and the
 * fragment is not detached.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class ShowAddFriendRunnable implements Runnable {
    final boolean firstOption;
    final ContactAccount account;
    final boolean secondOption;
    final CreateGroupCombinedFragment_ fragment;

    ShowAddFriendRunnable(CreateGroupCombinedFragment_ createGroupCombinedFragment_, boolean firstOption, ContactAccount contactAccount, boolean secondOption) {
        this.fragment = createGroupCombinedFragment_;
        this.firstOption = firstOption;
        this.account = contactAccount;
        this.secondOption = secondOption;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            // Arguments are passed in the order they were given to the constructor: firstOption,
            // then the account, then secondOption.
            CreateGroupCombinedFragment_.showAddFriend(this.fragment, this.firstOption, this.account, this.secondOption);
        }
    }
}
