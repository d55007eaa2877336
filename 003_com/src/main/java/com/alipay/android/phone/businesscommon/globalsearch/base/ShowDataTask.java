/*
 * Task queued by requestPage that hides the list and shows the network-error fragment inside
 * status_layout. It acts only while the host's list and status views exist and the error fragment
 * has been created, so after onDestroyView it does nothing.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.LoadingFragment;

final class ShowDataTask implements Runnable {

    final SearchListFragment fragment;

    ShowDataTask(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void run() {
        BaseSearchFragment baseSearchFragment = this.fragment.netErrorFragment;
        if (this.fragment.statusLayout != null && this.fragment.listView != null && baseSearchFragment != null) {
            SearchListFragment searchListFragment = this.fragment;
            boolean z = false;
            // forceSearch ends up true unless the status fragment is a LoadingFragment, so the
            // same keyword can be searched again while this status shows.
            if (!(baseSearchFragment instanceof LoadingFragment)) {
                z = true;
            }
            searchListFragment.forceSearch = z;
            this.fragment.statusLayout.setVisibility(View.VISIBLE);
            this.fragment.listView.setVisibility(View.GONE);
            // An attached child only drains its own queue. Otherwise it is placed in status_layout
            // with commitAllowingStateLoss, which avoids an exception after state has been saved.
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
