/*
 * Shows category entries as a list of titles and draws one of them as selected. Items are
 * BeanRecRelation.DataEntity objects that are appended or replaced through the list methods, and
 * each change refreshes the whole list. Binding compares each position with selectedIndex to
 * choose the highlighted or the plain style. Header and footer are turned off, so adapter
 * positions equal list indexes.
 */
package com.bellaza.inimage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.inimage.bean.BeanRecRelation;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends HeaderFooterAdapter {

	private List categories = new ArrayList();

	ItemClickListener listener;

	/**
	 * Adapter position of the highlighted entry. It is reset to 0 whenever the list is replaced,
	 * so the first new entry starts selected.
	 */
	private int selectedIndex = 0;

	public CategoryAdapter(Context context) {
		super(context);

		setHeaderEnabled(false);
		setFooterEnabled(false);
	}

	/**
	 * Any index is accepted. An index outside the list leaves every row drawn plain.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getDataCount() {
		return categories.size();
	}

	@Override
	public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	public void appendCategories(List items) {
		this.categories.addAll(items);
		notifyDataSetChanged();
	}

	public void replaceCategories(List items) {
		this.selectedIndex = 0;
		this.categories.clear();
		appendCategories(items);
	}

	/**
	 * Returns the backing list itself, so changes made through it reach the adapter without a
	 * refresh.
	 */
	public List getCategories() {
		return categories;
	}

	@Override
	public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
		View view = inflater.inflate(2047016971, parent, false);
		return new CategoryViewHolder(view);
	}

	@Override
	public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryViewHolder cateHolder = (CategoryViewHolder) holder;
		BeanRecRelation.DataEntity dataEntity = (BeanRecRelation.DataEntity) categories.get(position);
		cateHolder.title.setText(dataEntity.cate_name);
		cateHolder.itemView.setOnClickListener(new ActionItemClickListener(this, position, dataEntity));

		if (position == selectedIndex) {
			cateHolder.title.setTextColor(Color.parseColor("#222222"));
			cateHolder.title.setBackgroundResource(2046951467);
		} else {
			cateHolder.title.setBackgroundColor(Color.TRANSPARENT);
			cateHolder.title.setTextColor(0xffffffff);
		}
	}

}
