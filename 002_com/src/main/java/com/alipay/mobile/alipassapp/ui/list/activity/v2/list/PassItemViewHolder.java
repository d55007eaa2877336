/*
 * Keeps the child views of one pass list row, each looked up by id once when the row view is
 * created. Binding code can then set the logo, titles, status, tags, tips and separator without
 * calling findViewById again. Most fields are public so code outside the package can bind them,
 * while itemBgView and rightIconView are package-private.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.common.widget.O2ODashedLineView;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassItemRightIconView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public final class PassItemViewHolder extends RecyclerView.ViewHolder {

	public APRelativeLayout layoutListItem;
	
	public APLinearLayout layoutLogoText;

	public APRelativeLayout layoutBottom;

	public O2OCircleImageView logoView;

	public ImageView statusIcon;

	public APTextView firstTitle;

	public APTextView secondTitle;

	public APTextView statusText;

	public APTextView minusTag;

	/**
	 * firstLeft and firstLine are plain Views, so without a cast only general View methods such as
	 * visibility apply to them.
	 */
	public View firstLeft;

	public View firstLine;

	public APTextView locationDesc;

	public APTextView tipsLeftBottom;

	public APTextView tipsRightBottom;
	
	public O2ODashedLineView separatorLine;
	
	ImageView itemBgView;
	
	PassItemRightIconView rightIconView;

	public PassItemViewHolder(View itemView) {
		super(itemView);
		
		// findViewById returns null when the inflated layout lacks that id, and casting null
		// succeeds. A missing view therefore shows up only later, when binding code uses the
		// field.
		layoutListItem = (APRelativeLayout) itemView.findViewById(R.id.layout_list_item);
		
		layoutLogoText = (APLinearLayout) itemView.findViewById(R.id.layout_logo_text);
		
		layoutBottom = (APRelativeLayout) itemView.findViewById(R.id.layout_bottom);
		
		logoView = (O2OCircleImageView) itemView.findViewById(R.id.iv_logo);
		
		statusIcon = (ImageView) itemView.findViewById(R.id.iv_item_status);
		
		firstTitle = (APTextView) itemView.findViewById(R.id.tv_first_title);
		
		secondTitle = (APTextView) itemView.findViewById(R.id.tv_second_title);
		
		statusText = (APTextView) itemView.findViewById(R.id.tv_status);
		
		firstLine = itemView.findViewById(R.id.first_line);
		
		firstLeft = itemView.findViewById(R.id.first_left);
		
		minusTag = (APTextView) itemView.findViewById(R.id.tv_minus_tag);

		locationDesc = (APTextView) itemView.findViewById(R.id.tv_location_desc);

		tipsLeftBottom = (APTextView) itemView
				.findViewById(R.id.tv_tips_left_bottom);

		tipsRightBottom = (APTextView) itemView
				.findViewById(R.id.tv_tips_right_bottom);
		
		// A view that has the id but is of another class makes this cast throw ClassCastException
		// while the holder is being built.
		separatorLine = (O2ODashedLineView)itemView.findViewById(R.id.layout_separator);
		itemBgView = (ImageView)itemView.findViewById(R.id.iv_pass_item_bg);
		rightIconView = (PassItemRightIconView)itemView.findViewById(R.id.iv_pass_item_right_icon);
	}

}
