package com.bellaza.inimage.adapter;

import android.view.View;

import com.bellaza.inimage.bean.BeanRecRelation;

/**
 * A category tab's click: passes its position and category to the adapter's listener, if set.
 */
class ActionItemClickListener implements View.OnClickListener {

	private final CategoryAdapter adapter;

	private final int position;

	private final BeanRecRelation.DataEntity category;

	ActionItemClickListener(CategoryAdapter adapter, int position, BeanRecRelation.DataEntity category) {
		this.adapter = adapter;
		this.position = position;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(position, category);
		}
	}
}
