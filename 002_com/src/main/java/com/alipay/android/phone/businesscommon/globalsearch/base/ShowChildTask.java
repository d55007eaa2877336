package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.RecommendSearchFragment;

/**
 * Shows the recommend page's child fragment in its status area, like the other Show*Task runnables;
 * does nothing if the child was never made or the view is gone.
 */
public final class ShowChildTask implements Runnable {

    final RecommendSearchFragment fragment;

    public ShowChildTask(RecommendSearchFragment recommendSearchFragment) {
        this.fragment = recommendSearchFragment;
    }

    @Override
    public final void run() {
        BaseSearchFragment baseSearchFragment = this.fragment.childFragment;
        SearchListFragment host = this.fragment;
        if (host.statusLayout != null && host.listView != null && baseSearchFragment != null) {
            // A page other than loading lets the same keyword search again.
            host.forceSearch = true;
            host.statusLayout.setVisibility(View.VISIBLE);
            host.listView.setVisibility(View.GONE);
            // An added child only has its queue drained; otherwise it replaces the status area.
            if (baseSearchFragment.isAdded()) {
                baseSearchFragment.runPendingTasks();
                return;
            }
            if (host.fragmentManager == null) {
                host.fragmentManager = host.getChildFragmentManager();
            }
            FragmentTransaction beginTransaction = host.fragmentManager.beginTransaction();
            beginTransaction.replace(ViewIds.status_layout, baseSearchFragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }
}
