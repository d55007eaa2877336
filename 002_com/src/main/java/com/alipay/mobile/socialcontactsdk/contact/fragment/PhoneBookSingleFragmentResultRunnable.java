/*
 * Passes a user id and its account list to the fragment's showSelectItem through the static
 * accessor. This happens only while the fragment has an activity that is not finishing and the
 * fragment is not detached; otherwise the result is dropped.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import java.util.List;

final class PhoneBookSingleFragmentResultRunnable implements Runnable {
    final String userId;
    final List accounts;
    final PhoneBookSingleFragment_ fragment;

    PhoneBookSingleFragmentResultRunnable(PhoneBookSingleFragment_ phoneBookSingleFragment_, String userId, List list) {
        this.fragment = phoneBookSingleFragment_;
        this.userId = userId;
        this.accounts = list;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            PhoneBookSingleFragment_.callSuperShowSelectItem(this.fragment, this.userId, this.accounts);
        }
    }
}
