/*
 * A RecyclerView adapter that keeps its items in mItems and leaves view type choice, holder
 * creation and binding to a DynamicDelegatesManager. The manager receives the whole item list plus
 * a position, so a delegate can decide from the item at that position.
 */
package com.lorrezo.android.block;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorrezo.android.block.delegate.DynamicDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class BlockSystemAdapter<T> extends RecyclerView.Adapter {

	public List<T> mItems = new ArrayList<T>();

	public DynamicDelegatesManager<List<T>> mDelegatesManager;

	public BlockSystemAdapter() {
		mDelegatesManager = new DynamicDelegatesManager<List<T>>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return mDelegatesManager.onCreateViewHolder(parent, viewType);
	}

	@Override
	public int getItemViewType(int position) {
		return mDelegatesManager.getItemViewType(mItems, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		mDelegatesManager.onBindViewHolder(mItems, position, holder);
	}

	@Override
	public int getItemCount() {
		// mItems is public and may be set to null; a null list counts as empty.
		return mItems != null ? mItems.size() : 0;
	}
}
