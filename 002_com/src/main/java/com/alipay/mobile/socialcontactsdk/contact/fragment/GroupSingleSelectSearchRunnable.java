/*
 * Runs a contact search with whatever text searchEditView holds when run is called, not when the
 * runnable was created.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class GroupSingleSelectSearchRunnable implements Runnable {
    final GroupSingleSelectFragment fragment;

    GroupSingleSelectSearchRunnable(GroupSingleSelectFragment groupSingleSelectFragment) {
        this.fragment = groupSingleSelectFragment;
    }

    public final void run() {
        this.fragment.getContactSerched(this.fragment.searchEditView.getText().toString());
    }
}
