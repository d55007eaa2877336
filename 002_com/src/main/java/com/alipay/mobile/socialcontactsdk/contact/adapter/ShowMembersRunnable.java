/*
 * Runnable that passes its member list to the static CreateGroupCombinedFragment_.showMembers.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import java.util.List;

final class ShowMembersRunnable implements Runnable {
    final List members;
    final CreateGroupCombinedFragment_ fragment;

    ShowMembersRunnable(CreateGroupCombinedFragment_ createGroupCombinedFragment_, List list) {
        this.fragment = createGroupCombinedFragment_;
        this.members = list;
    }

    public final void run() {
        // It calls through only when the activity exists and is not finishing and the fragment is
        // attached. Otherwise run does nothing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            CreateGroupCombinedFragment_.showMembers(this.fragment, this.members);
        }
    }
}
