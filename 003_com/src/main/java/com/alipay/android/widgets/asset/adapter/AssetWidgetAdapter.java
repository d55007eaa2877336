/*
 * Supplies WealthHomeSection items from the public sections list to a list view, rendering each
 * with a WealthSectionView that is created only when no recycled view is given and is rebound on
 * every getView. Callers fill sections directly, and nothing here calls notifyDataSetChanged.
 */
package com.alipay.android.widgets.asset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.asset.common.view.WealthSectionView;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 理财模块分区Adapter
 * 
 */
public class AssetWidgetAdapter extends BaseAdapter {

    private Context                 context;
    /**
     * Public and filled by callers, while getCount and getItem read it live, so whoever changes it
     * must call notifyDataSetChanged to refresh the rows.
     */
    public List<WealthHomeSection>  sections;

    /**
     * 构造函数
     */
    public AssetWidgetAdapter(Context ctx) {
        this.context = ctx;
        sections = new ArrayList<WealthHomeSection>();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row gets id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogCatLog.d("AssetWidgetAdapter", "getView, position:" + position + ",convertView is null:" + (convertView == null));
        // A recycled view is reused and only rebound; the cast below relies on every recycled view
        // in this list being a WealthSectionView.
        if (convertView == null) {
            convertView = new WealthSectionView(context);
        }
        WealthSectionView sectionView = (WealthSectionView) convertView;
        sectionView.setSection((WealthHomeSection) getItem(position));

        return convertView;

    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even with zero sections, so the list never switches to an empty view
        // on this adapter's account.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every row is disabled, so the list treats none of them as clickable or selectable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

}
