/*
 * Backs a scrolling result list. setData replaces the inherited items and records the request,
 * category and model-change applier. getItemViewType and getView turn each model's template id
 * into a type code, and the matching provider from ItemViewManager builds or rebinds the row. That
 * same provider handles clicks through handleItemClick. A new query invalidates the list, a
 * repeated query only signals changed data, and positions without a model fall back to a bottom
 * padding view.
 */
package com.alipay.android.phone.businesscommon.globalsearch.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.ItemViewManager;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.data.ModelChangeApplier;
import com.alipay.android.phone.globalsearch.item.BottomPaddingItem;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

/**
 * 列表结果取得适配器
 */
public final class ListResultAdapter extends SearchResultAdapter {

    private SearchRequest2 currentModel;
    private int category;
    private ModelChangeApplier dataSource;
    /**
     * Fallback row provider, used when a position has no model or no item view manager exists.
     */
    private BottomPaddingItem defaultView;

    public ListResultAdapter(Activity activity, PageConfig2 presenter) {
        super(activity, presenter);
        this.defaultView = new BottomPaddingItem(activity);
    }

    @Override
    public final SearchRequest2 getSearchInfo() {
        // Created lazily so callers never receive null, even before setData or after
        // clearItemsAsync.
        if (this.currentModel == null) {
            this.currentModel = new SearchRequest2(null);
        }
        return this.currentModel;
    }

    /**
     * 数据设定
     */
    public final void setData(List data, SearchRequest2 searchModel, int category, ModelChangeApplier applier) {
        synchronized (this) {
            this.dataSource = applier;
            // A null request is treated as an empty one, so the query comparison below always has
            // a request to read.
            if (searchModel == null) {
                searchModel = new SearchRequest2(null);
            }
            super.items.clear();
            if (data != null) {
                this.items.addAll(data);
            }
            // Invalidates when there was no previous request or the query text differs, as with
            // "tea" followed by "teas"; the same query, or two null queries, only notifies a
            // change.
            if (this.currentModel == null || !TextUtils.equals(this.currentModel.getQuery(), searchModel.getQuery())) {
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
            this.currentModel = searchModel;
            this.category = category;
        }
    }

    @Override
    public final boolean handleItemClick(Object model, int position) {
        return ItemViewManager.getInstance(super.activity).getItem(getItemViewType(position)).handleClick(this, (GlobalSearchModel) model, position);
    }

    @Override
    public final int getSourceType() {
        return this.category;
    }

    @Override
    public final ModelChangeApplier getPresenter() {
        return this.dataSource;
    }

    @Override
    public final Object getCurrentItem() {
        return ItemViewManager.getInstance(super.activity);
    }

    @Override
    public final void clearItemsAsync() {
        synchronized (this) {
            super.clearItemsAsync();
            // Dropping the request makes the next setData invalidate, whatever its query is.
            this.currentModel = null;
        }
    }

    @Override
    public final void dispose() {
        super.dispose();
        this.dataSource = null;
    }

    @Override
    public final int getItemViewType(int position) {
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) getItem(position);
        // Positions with no model map to type 0.
        if (globalSearchModel == null) {
            return 0;
        }
        return FlybirdTemplateCache.getInstance().getTypeCode(globalSearchModel.templateId);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) getItem(position);
        if (globalSearchModel == null || ItemViewManager.getInstance(super.activity) == null) {
            // Without a model or a manager, a recycled view is returned unchanged; otherwise a
            // bottom padding view is built.
            return view != null ? view : this.defaultView.getView(this, globalSearchModel, position, null, parent);
        }
        View view2 = ItemViewManager.getInstance(super.activity).getItem(getItemViewType(position)).getView(this, globalSearchModel, position, view, parent);
        if (view2 instanceof ViewGroup) {
            ((ViewGroup) view2).setDescendantFocusability(393216);
        }
        return view2;
    }

    @Override
    public final int getViewTypeCount() {
        FlybirdTemplateCache.getInstance();
        // The count is fixed; type codes from the template cache must stay below it.
        return 2048;
    }
}
