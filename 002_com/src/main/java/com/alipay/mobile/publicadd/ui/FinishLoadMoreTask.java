package com.alipay.mobile.publicadd.ui;

/**
 * Ends the list's load-more state on the UI thread. Dropped if the activity is null or
 * finishing, or if the fragment is detached.
 */
final class FinishLoadMoreTask implements Runnable {
    final PublicSearchFragment owner;

    FinishLoadMoreTask(PublicSearchFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        if(this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            PublicSearchFragment.callSuperFinishLoadMore(this.owner);
        }

    }
}
