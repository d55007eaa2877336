/*
 * Feeds the cells of one nested grid, where each cell is a child model of an outer grid row.
 * GridAdapter calls updateData on every bind. The stored search info and source type are then what
 * cells read back through getSearchInfo and getSourceType. Each cell's view and click go to the
 * ResultViewProvider that ItemViewManager maps to the cell's template type. The AppItemAdapter
 * serves as the fallback view when no manager instance exists.
 */
package com.alipay.android.phone.globalsearch.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.ItemViewManager;
import com.alipay.android.phone.globalsearch.result.ResultViewProvider;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.data.ModelChangeApplier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class GridItemAdapter extends SearchResultAdapter
{
    /**
     * Fallback provider that getView uses when ItemViewManager returns no instance.
     */
    private AppItemAdapter appAdapter;
    final GridAdapter owner;
    private SearchRequest2 resultModel;
    private int groupType;

    protected GridItemAdapter(GridAdapter adapter, Activity activity, PageConfig2 config) {
        super(activity, config);
        this.owner = adapter;
        this.appAdapter = new AppItemAdapter(activity);
    }

    @Override
    public final SearchRequest2 getSearchInfo() {
        return this.resultModel;
    }

    /**
     * Synchronized on this adapter; a null gsSearchInfo is replaced by a request with a null
     * query, so later getQuery calls still have an object to read.
     */
    public final void updateData(List modelList, SearchRequest2 gsSearchInfo, int source) {
        synchronized (this) {
            if (gsSearchInfo == null) {
                gsSearchInfo = new SearchRequest2((String)null);
            }
            super.items.clear();
            if (modelList != null) {
                super.items.addAll(modelList);
            }
            // A first load or a changed query invalidates the whole list, while the same query
            // only notifies a change. resultModel is assigned after this check, so the comparison
            // sees the previous query.
            if (this.resultModel == null || !TextUtils.equals((CharSequence)this.resultModel.getQuery(), (CharSequence)gsSearchInfo.getQuery())) {
                this.notifyDataSetInvalidated();
            }
            else {
                this.notifyDataSetChanged();
            }
            this.resultModel = gsSearchInfo;
            this.groupType = source;
        }
    }

    @Override
    public final boolean handleItemClick(Object model, int position) {
        GlobalSearchModel gsm = (GlobalSearchModel)model;
        // Requires an ItemViewManager instance; the provider chosen by the cell's view type
        // handles the click.
        Object provider = ItemViewManager.getInstance(super.activity).getItem(this.getItemViewType(position));
        return ((ResultViewProvider)provider).handleClick(this, gsm, position);
    }

    @Override
    public final int getSourceType() {
        return this.groupType;
    }

    @Override
    public final ModelChangeApplier getPresenter() {
        return null;
    }

    @Override
    public final Object getCurrentItem() {
        return ItemViewManager.getInstance(super.activity);
    }

    @Override
    public final int getItemViewType(int position) {
        GlobalSearchModel model = (GlobalSearchModel)this.getItem(position);
        int result = 0;
        // A missing model maps to type 0; otherwise the template cache turns templateId into a
        // type code.
        if (model != null) {
            FlybirdTemplateCache temp = FlybirdTemplateCache.getInstance();
            String id = model.templateId;
            result = temp.getTypeCode(id);
        }
        return result;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GlobalSearchModel model = (GlobalSearchModel)this.getItem(position);
        ResultViewProvider item = null;
        if (ItemViewManager.getInstance(super.activity) == null) {
            item = this.appAdapter;
        }
        else {
            item = ItemViewManager.getInstance(super.activity).getItem(this.getItemViewType(position));
        }
        View view = item.getView(this, model, position, convertView, parent);
        // Only ViewGroup results get their descendant focusability changed; plain views pass
        // through untouched.
        if (view instanceof ViewGroup) {
            ((ViewGroup)view).setDescendantFocusability(393216);
        }
        return view;
    }

    public final int getViewTypeCount() {
        FlybirdTemplateCache.getInstance();
        return 2048;
    }
}
