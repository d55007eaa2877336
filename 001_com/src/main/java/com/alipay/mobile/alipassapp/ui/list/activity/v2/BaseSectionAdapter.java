/*
 * Turns a flat list of SectionEntry records into RecyclerView callbacks, where each entry carries
 * a view type, a header value, an item value and a position within its group. Subclasses fill
 * items, as GroupSectionAdapter does in rebuild, and supply item view holders. Headers are opt-in
 * through hasHeaders, createHeaderViewHolder and bindHeader. Count, view type and binding all read
 * the same items list, so they agree only while that list is unchanged between calls.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseSectionAdapter<S, I> implements ItemAdapter {
    /**
     * A LinkedList, so get(i) walks from an end; each view type or bind lookup costs time linear
     * in the distance from the nearer end.
     */
    protected List<SectionEntry<S, I>> items = new LinkedList<>();

    public BaseSectionAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * With the default false, rebuild adds no header entries. A subclass that returns true must
     * also override createHeaderViewHolder, or type 1 gets a null holder.
     */
    public boolean hasHeaders() {
        return false;
    }

    public void bindHeader(RecyclerView.ViewHolder viewHolder, S s) {
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup);

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, I i, int i2);

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return this.items.get(i).viewType;
    }

    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    // View type 1 is a section header, 2 is an item
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return createHeaderViewHolder(viewGroup);
            case 2:
                return createItemViewHolder(viewGroup);
            default:
                // The shown rebuild only ever stores types 1 and 2.
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SectionEntry<S, I> entry = this.items.get(i);
        switch (entry.viewType) {
            case 1:
                bindHeader(viewHolder, entry.header);
                return;
            case 2:
                // entry.position counts from 0 within the entry's group, not across the whole
                // list.
                bindItem(viewHolder, entry.item, entry.position);
                return;
            default:
                return;
        }
    }
}
