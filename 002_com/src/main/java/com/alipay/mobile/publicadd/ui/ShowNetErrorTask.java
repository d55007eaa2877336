package com.alipay.mobile.publicadd.ui;

/**
 * Shows the network error view on the UI thread. Dropped if the activity is null or finishing,
 * or if the fragment is detached.
 */
final class ShowNetErrorTask implements Runnable {
    final PublicSearchFragment owner;

    ShowNetErrorTask(PublicSearchFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        if(this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            PublicSearchFragment.callSuperShowNetError(this.owner);
        }

    }
}
