/*
 * Maps a list with an optional header row and footer row onto RecyclerView positions, and leaves
 * subclasses to supply the data count and to create and bind each row kind. getItemCount adds one
 * row for each enabled extra. getItemViewType picks the kind from the position, and
 * onCreateViewHolder dispatches on that kind. onBindViewHolder shifts item positions back by one
 * when a header is shown, so subclasses receive plain data indexes.
 */
package com.bellaza.inimage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class HeaderFooterAdapter extends ContextAdapter {

	/**
	 * Both flags are read on every count and type query, but the setters do not refresh the list,
	 * so callers set them before data arrives or refresh afterwards.
	 */
	private boolean hasHeader = false;

	private boolean hasFooter = false;

	public HeaderFooterAdapter(Context context) {
		super(context);
	}

	public abstract int getDataCount();

	/**
	 * 生成Header ViewHolder
	 * @param parent
	 * @return
	 */
	public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

	/**
	 * Header ViewHolder绑定数据
	 * @param holder
	 * @param position
	 */
	public abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

	public void setHeaderEnabled(boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	/**
	 * 生成Footer ViewHolder
	 * @param parent
	 * @return
	 */
	public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

	/**
	 * Footer ViewHolder绑定数据
	 * @param holder
	 * @param position
	 */
	public abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position);

	public void setFooterEnabled(boolean hasFooter) {
		this.hasFooter = hasFooter;
	}

	/**
	 * 生成Item ViewHolder
	 * @param parent
	 * @return
	 */
	public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

	/**
	 * Item ViewHolder绑定数据
	 * @param holder
	 * @param position
	 */
	public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

	@Override
	public int getItemCount() {
		// Example: 3 data rows with a header and a footer give 5. Position 0 is the header, 4 is
		// the footer, and 1 to 3 are data 0 to 2.
		int count = getDataCount();
		if (hasHeader) {
			count++;
		}
		if (hasFooter) {
			count++;
		}
		return count;
	}

	// view types: Integer.MIN_VALUE for the header, Integer.MIN_VALUE + 1 for the footer, 0 for items
	@Override
	public int getItemViewType(int position) {
		if (position == 0 && hasHeader) {
			return Integer.MIN_VALUE;
		} else if (position == getItemCount() - 1 && hasFooter) {
			return Integer.MIN_VALUE + 1;
		} else {
			return 0;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Checking the holder's view type as well as the position means a footer-only list with no
		// data binds position 0 as the footer, not as a header.
		if (position == 0 && holder.getItemViewType() == Integer.MIN_VALUE) {
			bindHeaderViewHolder(holder, position);
		} else if (position == getItemCount() - 1 && holder.getItemViewType() == Integer.MIN_VALUE + 1) {
			bindFooterViewHolder(holder, position);
		} else {
			bindItemViewHolder(holder, position - (hasHeader ? 1 : 0));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == Integer.MIN_VALUE) {
			holder = createHeaderViewHolder(parent);
		} else if (viewType == Integer.MIN_VALUE + 1) {
			holder = createFooterViewHolder(parent);
		} else {
			holder = createItemViewHolder(parent);
		}
		return holder;
	}

}
