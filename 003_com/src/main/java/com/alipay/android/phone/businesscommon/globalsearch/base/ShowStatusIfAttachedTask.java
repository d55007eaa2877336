/*
 * Task queued by searchWithModel that shows the not-found fragment in status_layout. It first
 * checks that the host still has an activity, so a task run after detach changes nothing.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.LoadingFragment;

final class ShowStatusIfAttachedTask implements Runnable {

    final SearchListFragment fragment;

    ShowStatusIfAttachedTask(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.getActivity() != null) {
            BaseSearchFragment baseSearchFragment = this.fragment.notFoundFragment;
            if (this.fragment.statusLayout != null && this.fragment.listView != null && baseSearchFragment != null) {
                SearchListFragment searchListFragment = this.fragment;
                boolean z = false;
                // forceSearch becomes true unless the status fragment is a LoadingFragment, so the
                // same keyword may be searched again after a no-result status.
                if (!(baseSearchFragment instanceof LoadingFragment)) {
                    z = true;
                }
                searchListFragment.forceSearch = z;
                this.fragment.statusLayout.setVisibility(View.VISIBLE);
                this.fragment.listView.setVisibility(View.GONE);
                // An attached child drains its queue, which holds the RelatedResultTask. Otherwise
                // the child is placed in status_layout with commitAllowingStateLoss and drains
                // that queue when it starts.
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
}
