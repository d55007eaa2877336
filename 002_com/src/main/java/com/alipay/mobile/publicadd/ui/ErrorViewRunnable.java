package com.alipay.mobile.publicadd.ui;

/**
 * Shows the category error view on the UI thread. Dropped if the activity is null or finishing,
 * or if the fragment is detached.
 */
final class ErrorViewRunnable implements Runnable {
    final CategoryListViewFragment owner;

    ErrorViewRunnable(CategoryListViewFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        if(this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            CategoryListViewFragment.accessShowErrorView(this.owner);
        }

    }
}
