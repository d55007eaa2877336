package com.bellaza.inimage.adapter;

import com.bellaza.inimage.bean.BeanRecRelation;

/**
 * Told which category tab of CategoryAdapter was tapped.
 */
public interface ItemClickListener {
	void onItemClick(int position, BeanRecRelation.DataEntity category);
}
