/*
 * Supplies a divider row between result groups. It carries no data, so getView only obtains a view
 * and bindView does nothing.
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

public final class SplitLineItem extends FixedColorViewFactory { // 分割线

    public SplitLineItem(Activity activity) {
        super(activity);
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_split_line, parent, false);
            // Padding is cleared only at inflation, overriding any padding the layout declares.
            // Recycled views keep the zero padding.
            convertView.setPadding(0, 0, 0, 0);
        }
        return convertView;
    }

    @Override
    public final View getView(SearchResultAdapter adapter, GlobalSearchModel model, int resultPosition,
                              View convertView, ViewGroup parent) {
        // Unlike the data rows, getView never calls bindView here.
        convertView = createItemView(convertView, parent);
        return convertView;
    }

    @Override
    public final void bindView(View convertView, SearchResultAdapter adapter, Object item, int para) {
    }
}
