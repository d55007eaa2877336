/*
 * Copies a feed checkbox's checked state into the activity's feedChecked flag and swaps the
 * checkbox drawable to match it.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.ui.R;

final class FeedCheckListener2 implements OnCheckedChangeListener {

	final BasePassListActivity activity;
	final APCheckBox checkBox;
	
	FeedCheckListener2(BasePassListActivity activity, APCheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// SharePopupClickListener reads this flag, and while it is false a confirm tap only closes
		// the share popup and posts nothing to the feed.
		activity.feedChecked = isChecked;
		this.checkBox.setButtonDrawable(activity.feedChecked ? R.drawable.checkbox_press
						: R.drawable.checkbox_normal_new);
	}

}
