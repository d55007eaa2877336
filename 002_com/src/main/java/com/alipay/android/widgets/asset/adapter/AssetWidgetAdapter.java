/*
 * Supplies the rows of a list view, one WealthSectionView for each WealthHomeSection held in the
 * public items list, reusing a recycled convertView when the list passes one.
 */
package com.alipay.android.widgets.asset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.asset.common.view.WealthSectionView;

import java.util.ArrayList;
import java.util.List;

public class AssetWidgetAdapter extends BaseAdapter {
    private Context		  context;
    public List<Object>	  items;

    public AssetWidgetAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public boolean areAllItemsEnabled() {
        return false;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Every row has id 0, so ids cannot tell items apart.
     */
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * Every item must be a WealthHomeSection, or the cast below throws ClassCastException; a
     * recycled view is assumed to be a WealthSectionView created here.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        String tag = "AssetWidgetAdapter";
        StringBuilder builder = new StringBuilder().append("getView, position:").append(position).append(",convertView is null:");

        boolean isNull = false;
        View view;

        if (convertView == null) {
            isNull = true;
        }

        AssetLogger.logDebug(tag, builder.append(isNull).toString());
        if (convertView == null) {
            view = new WealthSectionView(this.context);
        } else {
            view = convertView;
        }

        ((WealthSectionView)view).setSection((WealthHomeSection)getItem(position));

        return view;
    }

    /**
     * Reports non-empty even when items holds zero entries.
     */
    public boolean isEmpty() {
        return false;
    }

    /**
     * Together with areAllItemsEnabled, this marks every row as disabled, so the list treats no
     * row as selectable or clickable.
     */
    public boolean isEnabled(int position) {
        return false;
    }
}
