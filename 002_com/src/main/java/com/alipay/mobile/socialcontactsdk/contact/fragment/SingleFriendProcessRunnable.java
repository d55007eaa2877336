package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class SingleFriendProcessRunnable implements Runnable {
    final SingleFriendSelectFragment fragment;

    SingleFriendProcessRunnable(SingleFriendSelectFragment singleFriendSelectFragment) {
        this.fragment = singleFriendSelectFragment;
    }

    public final void run() {
        // Calls process() on what access$300 returns, on whichever thread runs this.
        SingleFriendSelectFragment.access$300(this.fragment).process();
    }
}
