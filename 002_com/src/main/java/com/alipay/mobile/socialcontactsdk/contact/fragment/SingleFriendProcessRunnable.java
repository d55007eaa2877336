package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class SingleFriendProcessRunnable implements Runnable {
    final SingleFriendSelectFragment fragment;

    SingleFriendProcessRunnable(SingleFriendSelectFragment singleFriendSelectFragment) {
        this.fragment = singleFriendSelectFragment;
    }

    public final void run() {
        // Calls process() on what accessSingleFriendLoader returns, on whichever thread runs this.
        SingleFriendSelectFragment.accessSingleFriendLoader(this.fragment).process();
    }
}
