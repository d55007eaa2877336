package com.alipay.mobile.publicadd.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Item view holder
 *
 */
public final class ItemViewHolder {
	
	/**
	 * position
	 */
	public int position;

	/**
	 * View:avatar
	 */
	public ImageView icon;
	
	/**
	 * View:name
	 */
	public TextView name;
	
	/**
     * View: desc
     */
    public TextView desc;
	
	/**
	 * View:addedLabel
	 */
	public TextView addedLabel;
	
	/**
	 * View: addView
	 */
	public LinearLayout addView;
	
	/**
	 * View: 等待添加
	 */
	public LinearLayout processView;
	
	/** 公众号id **/
	public String publicId;
	
}
