package com.alipay.mobile.publicadd.adapter;

import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;

/**
 * Category item view holder
 *
 */
public final class CategoryViewHolder {

	/**
	 * View:name
	 */
	public TextView name;

	/**
	 * View:avatar
	 */
	public APImageView avatar;
	
	/**
	 * View: desc
	 */
	public TextView desc;
}
