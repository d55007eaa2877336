/*
 * Task queued by showPlaceholder that hides the list and shows the loading fragment inside
 * status_layout. It does nothing unless the host's views exist and showPlaceholder has created the
 * loading fragment.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.LoadingFragment;

final class ShowPlaceholderTask implements Runnable {

    final SearchListFragment fragment;

    ShowPlaceholderTask(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void run() {
        BaseSearchFragment baseSearchFragment = this.fragment.loadingFragment;
        if (this.fragment.statusLayout != null && this.fragment.listView != null && baseSearchFragment != null) {
            SearchListFragment searchListFragment = this.fragment;
            boolean z = false;
            // loadingFragment is typed LoadingFragment and is non-null here, so z stays false:
            // while the placeholder shows, a repeat of the same keyword is skipped.
            if (!(baseSearchFragment instanceof LoadingFragment)) {
                z = true;
            }
            searchListFragment.forceSearch = z;
            this.fragment.statusLayout.setVisibility(View.VISIBLE);
            this.fragment.listView.setVisibility(View.GONE);
            // If the child is already attached, its queued work is run in place. Otherwise the
            // child is added with the child fragment manager, which is fetched once and kept, and
            // its own onStart then drains its queue.
            if (baseSearchFragment.isAdded()) {
                baseSearchFragment.runPendingTasks();
                return;
            }
            if (this.fragment.fragmentManager == null) {
                this.fragment.fragmentManager = this.fragment.getChildFragmentManager();
            }
            FragmentTransaction beginTransaction = this.fragment.fragmentManager.beginTransaction();
            beginTransaction.replace(ViewIds.status_layout, baseSearchFragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }
}
