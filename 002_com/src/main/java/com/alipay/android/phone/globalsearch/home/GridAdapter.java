/*
 * Shows a nested GridView as one row of the search result list. createItemView inflates the grid
 * once and stores a GridViewHolder in its tag. bindView lazily gives that grid a GridItemAdapter,
 * sets the column count from the model's ext map, and pushes the model's child list into the inner
 * adapter. Dividers use the home split-line layout, and no padding is applied.
 */
package com.alipay.android.phone.globalsearch.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.Map;

public final class GridAdapter extends FixedColorViewFactory
{
    public GridAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Falls back to 4 columns when the key is missing or its value fails to parse; "3" gives 3,
     * while "abc" gives 4.
     */
    private static int getColumnCount(Map<String, String> extData, String columnCountKey) {
        int columnCount = 4;
        if (extData.containsKey(columnCountKey)) {
            try {
                columnCount = Integer.parseInt(extData.get(columnCountKey));
            }
            catch (Exception localException) {}
        }
        return columnCount;
    }

    @Override
    protected final int getDividerLayoutId() {
        return LayoutIds.item_home_split_line;
    }

    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(super.activity).inflate(LayoutIds.hybird_grid, parent, false);
            GridViewHolder viewHolder = new GridViewHolder(this, (byte)0);
            viewHolder.gridView = (GridView)view;
            view.setTag((Object)viewHolder);
        }
        return view;
    }

    public final void bindView(View convertView, SearchResultAdapter presenter, Object data, int position) {
        GlobalSearchModel model = (GlobalSearchModel)data;
        model.showTitle = false;
        GridViewHolder viewHolder = (GridViewHolder)convertView.getTag();
        // The inner adapter and its click listener are created once per grid view and reused when
        // a recycled row is rebound.
        if (viewHolder.adapter == null) {
            viewHolder.adapter = new GridItemAdapter(this, presenter.activity, presenter.searchContext);
            viewHolder.gridView.setAdapter(viewHolder.adapter);
            viewHolder.gridView.setOnItemClickListener(viewHolder.adapter.onItemClickListener);
        }
        int columnCount = getColumnCount(model.ext, "columnCount");
        viewHolder.gridView.setNumColumns(columnCount);
        // Replaces the inner items with this row's children on every bind, passing on the outer
        // search info and source type.
        viewHolder.adapter.updateData(model.modelList, presenter.getSearchInfo(), presenter.getSourceType());
    }

    @Override
    protected final void applyPadding(GlobalSearchModel data, View view) {
    }
}
