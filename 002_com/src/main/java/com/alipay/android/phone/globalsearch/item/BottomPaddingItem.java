/*
 * Supplies a blank padding row for the bottom of the result list. The row is a fixed inflated
 * layout that holds no model data, so getView only makes sure a view exists and bindView does
 * nothing.
 */
package com.alipay.android.phone.globalsearch.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public final class BottomPaddingItem extends FixedColorViewFactory { // 列表最底部的留白

    public BottomPaddingItem(Activity activity) {
        super(activity);
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        // A recycled convertView is returned untouched. Inflating with attachToRoot false gives
        // the view the parent's layout params without adding it to the parent twice.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_list_bottom_padding, parent, false);
        }

        return convertView;
    }

    @Override
    public final View getView(SearchResultAdapter adapter, GlobalSearchModel model, int resultPosition,
                              View convertView, ViewGroup parent) {
        convertView = createItemView(convertView, parent);
        return convertView;
    }

    @Override
    public final void bindView(View convertView, SearchResultAdapter adapter, Object item, int para) {
    }

}
