package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Holder for item in share list
 */
public final class ShareItemHolder {
	/**
	 * ShareToGroupsClickListener passes this index to getItem when the row is clicked.
	 */
	int position; // position in list
	APImageView avatar;
	APTextView title;
}
