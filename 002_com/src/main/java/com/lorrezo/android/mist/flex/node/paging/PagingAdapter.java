/*
 * RecyclerView adapter that shows one DisplayNode per page. The view type is the position itself,
 * so each page gets its own holder type. onCreateViewHolder builds the view from the node at that
 * index, and onBindViewHolder hands that existing view back to the same node to refill. setData
 * replaces the whole list and asks for a full rebind.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.node.DisplayNode;

import java.util.ArrayList;
import java.util.List;

public class PagingAdapter extends RecyclerView.Adapter<PagingAdapter.SimpleViewHolder> {

    List<DisplayNode> mNodes = new ArrayList<DisplayNode>();

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With type equal to position, a holder made for index 3 can only be rebound at index 3,
        // so a node is never handed another page's view.
        return position;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // The stored parent stands in for the parent argument that bind does not receive, and
        // itemView is passed so the node can reuse its view.
        mNodes.get(position).getView(holder.parent.getContext(), holder.parent, holder.itemView);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mNodes.get(viewType).getView(parent.getContext(), parent, null);
        return new SimpleViewHolder(view, parent);
    }

    public void setData(List<DisplayNode> data) {
        // Clearing first and copying the references means later changes to the caller's list do
        // not reach the adapter.
        mNodes.clear();
        mNodes.addAll(data);
        this.notifyDataSetChanged();
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {

        ViewGroup parent;

        public SimpleViewHolder(View v, ViewGroup parent) {
            super(v);
            this.parent = parent;
        }
    }
}
