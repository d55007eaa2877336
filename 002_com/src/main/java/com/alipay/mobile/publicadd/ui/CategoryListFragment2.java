/*
 * Category list screen. On its first update it installs the adapter and row-click listener and
 * starts CategoryLoader on a background thread. Loaded results reach updateTypes, which hands a
 * CategoryAdapterUpdater to the fragment's post method to apply them. isTypeListChanged decides
 * whether a fresh type list differs from the previous one. The firstLoad flag limits setup to once
 * per instance, and onDestroy drops the loading view and click handler.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicadd.adapter.CategoryListAdapter;
import com.alipay.publicexprod.core.client.model.OfficialTypeInfo;
import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class CategoryListFragment2 extends BasePublicListFragment implements UpdateCallback {
    CategoryListAdapter adapter2;
    CategoryClickListener clickHandler;
    /**
     * Starts true and is cleared at the end of the first onUpdate that finds an activity, so later
     * updates do nothing.
     */
    private boolean firstLoad;

    public CategoryListFragment2() {
        this.firstLoad = true;
    }

    // True when the new type list is valid and differs from the old one in size or content
    static boolean isTypeListChanged(OfficialTypeListResult newResult, OfficialTypeListResult oldResult) {
        // An invalid or empty new list, or a missing old result, counts as unchanged. A missing old
        // list counts as changed.
        if((newResult == null) || (newResult.resultCode != 200) || (newResult.officialTypes == null) || (newResult.officialTypes.isEmpty()) || (oldResult == null)) {
            return false;
        }

        List newTypes = newResult.officialTypes;
        int size = newTypes.size();
        List oldTypes = oldResult.officialTypes;
        if(oldTypes == null) {
            return true;
        }

        if(size != oldTypes.size()) {
            return true;
        }

        // Items are compared position by position, so the same items in another order count as
        // changed; for example, [A,B] against [B,A] returns true at index 0.
        for(int index = 0; index < size; index++) {
            OfficialTypeInfo newInfo = (OfficialTypeInfo)newTypes.get(index);
            OfficialTypeInfo oldInfo = (OfficialTypeInfo)oldTypes.get(index);
            boolean same;
            if((newInfo == null) && (oldInfo == null)) {
                same = true;
            }
            else if((newInfo == null) || (oldInfo == null)) {
                same = false;
            }
            else {
                // Two non-null items are equal when their fastjson serialisations match as
                // strings, so any field that serialises differently makes the lists differ.
                same = StringUtils.equals(JSON.toJSONString(newInfo), JSON.toJSONString(oldInfo));
            }

            if(!same) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected final int getLayoutId() {
        return com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.category_list_fragment;
    }

    protected final void updateTypes(OfficialTypeListResult officialTypeListResult) {
        // Applying the result is left to CategoryAdapterUpdater, which is passed to the fragment's
        // post method.
        CategoryAdapterUpdater confirmRunnable = new CategoryAdapterUpdater(this, officialTypeListResult);
        this.post(confirmRunnable);
    }

    @Override
    protected final void initContent() {
        this.bindViews();
    }

    public final void onUpdate() {
        Activity activity = this.getActivity();
        // With no attached activity the call returns before firstLoad is cleared, so setup is
        // tried again on the next update.
        if(activity == null) {
            return;
        }

        if(!this.firstLoad) {
            return;
        }

        this.adapter2 = new CategoryListAdapter(activity);
        this.listView.setAdapter(this.adapter2);
        this.listView.setOnItemClickListener(new CategoryItemClickListener2(this));

        // CategoryLoader runs on a background thread.
        BackgroundExecutor.execute(new CategoryLoader(this));
        this.firstLoad = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(this.loadingView != null) {
            this.loadingView = null;
        }

        this.clickHandler = null;
    }
}
