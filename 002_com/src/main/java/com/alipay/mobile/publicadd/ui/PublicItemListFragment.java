/*
 * List fragment for the recommendation tab. After inflation it binds views, builds the adapter and
 * starts LoadDataTask on a background thread, in that order, because the task posts its updates
 * through the list view. onUpdate does nothing.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class PublicItemListFragment extends BasePublicListFragment implements UpdateCallback {
    @Override
    protected final int getLayoutId() {
        return LayoutIds.public_item_list_fragment;
    }

    @Override
    protected final void initContent() {
        initData();
        setupAdapter();
        BackgroundExecutor.execute(new LoadDataTask(this));
    }

    @Override
    public final void onUpdate() {
    }
}
