/*
 * RecyclerView adapter whose list holds only sequential ids, one per page; creating and binding
 * each page view is left to the IViewPageItem set on it.
 */
package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.CdpViewHolder> {
	private final List items;
	private int nextItemId = 0;
	private IViewPageItem pageItemView;

	public ViewPagerAdapter(int size) {
		items = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			addItem(i);
		}
	}

	public void addItem(int position) {
		// Ids come from a counter, so the constructor fills positions 0 to size-1 with ids 0 to
		// size-1.
		final int id = nextItemId++;
		items.add(position, id);
		notifyItemInserted(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so a recycled view is reused only for the same
		// page position.
		return position;
	}

	@Override
	public void onBindViewHolder(ViewPagerAdapter.CdpViewHolder viewHolder, int pos) {
		if(viewHolder.itemView instanceof View && pageItemView != null){
			pageItemView.bindViewPageItem(viewHolder.itemView,pos);
		}
	}

	@Override
	public ViewPagerAdapter.CdpViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
		// Holders are built only after setIPageItemView has supplied a factory.
		if(pageItemView != null){
			CdpViewHolder viewHolder = new CdpViewHolder(pageItemView.createViewPageItem());
			return viewHolder;
		}
		return null;
	}


	public void setIPageItemView(IViewPageItem pageItemView) {
		this.pageItemView = pageItemView;
	}

	public static class CdpViewHolder extends RecyclerView.ViewHolder {
		public CdpViewHolder(View itemView) {
			super(itemView);
		}
	}

}
