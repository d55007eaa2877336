package com.alipay.android.phone.businesscommon.globalsearch.homesearch.recommend;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;

/**
 * The recommend page's child: RecommendSearchFragment.showChildFragment makes it once, gives it the
 * parent's searchController and a new callback on every call, and ShowChildTask places it in the
 * parent's status area.
 */
public final class RecommendChildFragment extends BaseSearchFragment {

    RecommendChildCallback callback;

    public final void setCallback(RecommendChildCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final void initViews(View view) {
    }

    /**
     * The recommend tab's search type, the one its parent RecommendSearchFragment reports.
     */
    @Override
    public final int getPageId() {
        return 64;
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.fragment_group_list;
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
        super.onDestroy();
    }
}
