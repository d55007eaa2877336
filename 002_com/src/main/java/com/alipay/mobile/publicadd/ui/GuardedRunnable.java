/*
 * Wraps another Runnable and runs it only when BasePublicListFragment.isHostFinishing returns
 * false for the fragment; otherwise the wrapped action is dropped.
 */
package com.alipay.mobile.publicadd.ui;

final class GuardedRunnable implements Runnable {
    final Runnable action;
    final BasePublicListFragment fragment;

    GuardedRunnable(BasePublicListFragment fragment, Runnable action) {
        this.fragment = fragment;
        this.action = action;
    }

    public final void run() {
        if(BasePublicListFragment.isHostFinishing(this.fragment)) {
            return;
        }

        this.action.run();
    }
}
