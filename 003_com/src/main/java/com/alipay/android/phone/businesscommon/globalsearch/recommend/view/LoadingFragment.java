/*
 * Placeholder fragment that only inflates the fragment_loading layout: it binds no views and has
 * no tasks to cancel.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;

/**
 * The loading fragment
 */
public final class LoadingFragment extends BaseSearchFragment{

    @Override
    protected final void initViews(View view) {
    }

    @Override
    public final void cancelTasks() {
    }

    /**
     * Page id 2, the same value the error, no-friend and not-found fragments return.
     */
    @Override
    public final int getPageId() {
    	return 2;
    }

    @Override
    protected final int getLayoutId() {
    	return LayoutIds.fragment_loading;
    }

}
