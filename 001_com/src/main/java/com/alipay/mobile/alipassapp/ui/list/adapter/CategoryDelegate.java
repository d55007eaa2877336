/*
 * Renders category label rows in a RecyclerView list whose items are a mixed List<Object>. The
 * adapter asks isForViewType which rows hold IndexedLabel instances, builds a CategoryHolder from
 * the category layout, and then binds the label text into it.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.model.IndexedLabel;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

/**
 * 分类Delegate
 *
 */
public final class CategoryDelegate extends AdapterDelegate<List<Object>> {
    private LayoutInflater inflater;

    public CategoryDelegate(Activity mContext) {
        // 2 is this delegate's view type. The sibling delegates in this package use 1, 3 and 4, so
        // a new delegate needs a different number.
        super(2);
        this.inflater = mContext.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Selection depends only on the runtime class of the item at that position, so every
        // IndexedLabel is routed here wherever it sits in the list.
        return ((List<Object>) items).get(position) instanceof IndexedLabel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.kb_list_category_item, parent, false);
        return new CategoryHolder(this, view);
    }

    @Override
    public void onBindViewHolder(List<Object> item, int position, RecyclerView.ViewHolder holder) {

        List<Object> items = (List<Object>) item;

        CategoryHolder categoryHolder = (CategoryHolder) holder;

        IndexedLabel label = (IndexedLabel) items.get(position);

        if (label != null) {
            categoryHolder.categoryName.setText(label.label);
        }

    }
}
