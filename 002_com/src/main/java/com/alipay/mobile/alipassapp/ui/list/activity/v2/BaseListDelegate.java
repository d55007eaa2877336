/*
 * Base for list delegates that keep one flat list of entries, with headers and items mixed, and
 * answer the adapter from it. The count is the list size, and each view type is read from its
 * entry. Creating and binding a view holder dispatch on type 1 (header) or type 2 (item) to hooks
 * that subclasses provide. Subclasses must fill the items list before the adapter reads it.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseListDelegate implements ListDelegate {
    /** 包括头部的数据列表*/
    protected List items = new LinkedList<>();

    /** 是否为每组添加头部项*/
    public boolean hasFooter() {
        // When this returns true, GroupedListDelegate inserts a header entry at the start of each
        // group. The default adds no headers.
        return false;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final int getItemViewType(int index) {
        return ((SectionEntry)items.get(index)).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than 1 or 2 gets no holder and returns null.
        switch (viewType) {
            case 1:
                viewHolder = createHeaderViewHolder(parent);
                break;
            case 2:
                viewHolder = createItemViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder vh, int i) {
        SectionEntry entry = (SectionEntry)items.get(i);
        switch (entry.viewType) {
            case 1:
                bindHeader(vh, entry.header);
                break;
            case 2:
                // Items are bound with their position inside their own group rather than their
                // flat adapter index.
                bindItem(vh, entry.item, entry.position);
                break;
        }
    }

    /** 创建头部View*/
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        // The default creates no header holder, so a subclass that turns on headers through
        // hasFooter needs to override this and bindHeader.
        return null;
    }

    /** 绑定头部数据*/
    public void bindHeader(RecyclerView.ViewHolder holder, Object data) {}

    /** 创建Item的View*/
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    /** 绑定Item的数据*/
    public abstract void bindItem(RecyclerView.ViewHolder holder, Object data, int indexInGroup);
}
