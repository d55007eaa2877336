/*
 * Task queued by showInputHint that hides the list and shows the not-found fragment, whose queue
 * holds the hint text task, inside status_layout. It does nothing while the host's views are
 * missing or the fragment has not been created.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.LoadingFragment;

final class ShowStatusTask implements Runnable {

    final SearchListFragment fragment;

    ShowStatusTask(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void run() {
        BaseSearchFragment baseSearchFragment = this.fragment.notFoundFragment;
        if (this.fragment.statusLayout != null && this.fragment.listView != null && baseSearchFragment != null) {
            SearchListFragment searchListFragment = this.fragment;
            boolean z = false;
            // forceSearch becomes true unless the status fragment is a LoadingFragment.
            if (!(baseSearchFragment instanceof LoadingFragment)) {
                z = true;
            }
            searchListFragment.forceSearch = z;
            this.fragment.statusLayout.setVisibility(View.VISIBLE);
            this.fragment.listView.setVisibility(View.GONE);
            // If the child is already attached, its waiting tasks run now. Otherwise it is added
            // through the cached child fragment manager with commitAllowingStateLoss, so a commit
            // after state saving does not throw.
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
