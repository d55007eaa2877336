/*
 * Runnable queued by FriendEntryObserver that reaches the fragment through the observer and calls
 * loadNewFriendEntry on whichever executor thread runs it.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

/**
 * refresh entries task
 */
final class FriendEntryRefreshTask implements Runnable {
    /**
     * FriendEntryObserver observer
     */
    final FriendEntryObserver observer;

    /**
     * FriendEntryRefreshTask constructor
     * @param observer
     */
    FriendEntryRefreshTask(FriendEntryObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.observer.fragment.loadNewFriendEntry();
    }
}
