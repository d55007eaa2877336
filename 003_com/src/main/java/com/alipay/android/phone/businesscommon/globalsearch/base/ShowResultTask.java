/*
 * Public task that hides the list and shows the fragment held in resultLoader inside
 * status_layout, or runs its queued work if it is already attached. It does nothing when the
 * host's views are gone or resultLoader is null.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.LoadingFragment;

public final class ShowResultTask implements Runnable {

    final SearchListFragment fragment;

    public ShowResultTask(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void run() {
        BaseSearchFragment baseSearchFragment = this.fragment.resultLoader;
        if (this.fragment.statusLayout != null && this.fragment.listView != null && baseSearchFragment != null) {
            SearchListFragment searchListFragment = this.fragment;
            boolean z = false;
            // forceSearch becomes true unless resultLoader is a LoadingFragment.
            if (!(baseSearchFragment instanceof LoadingFragment)) {
                z = true;
            }
            searchListFragment.forceSearch = z;
            this.fragment.statusLayout.setVisibility(View.VISIBLE);
            this.fragment.listView.setVisibility(View.GONE);
            if (baseSearchFragment.isAdded()) {
                baseSearchFragment.runPendingTasks();
                return;
            }
            // The child fragment manager is fetched on first use and shared with the other Show
            // tasks. commitAllowingStateLoss lets the swap go through even after the host has
            // saved its state.
            if (this.fragment.fragmentManager == null) {
                this.fragment.fragmentManager = this.fragment.getChildFragmentManager();
            }
            FragmentTransaction beginTransaction = this.fragment.fragmentManager.beginTransaction();
            beginTransaction.replace(ViewIds.status_layout, baseSearchFragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }
}
