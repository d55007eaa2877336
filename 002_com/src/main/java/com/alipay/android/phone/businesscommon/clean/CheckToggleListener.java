/*
 * Click handler for the area around a row's checkbox; flipping the checkbox fires the checkbox's
 * own change listener.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;
import android.widget.CheckBox;

final class CheckToggleListener implements View.OnClickListener {
	final ChatItemViewHolder holder;
	final ChatListAdapter adapter;

	CheckToggleListener(ChatListAdapter outer, ChatItemViewHolder holder) {
		adapter = outer;
		this.holder = holder;
	}

	public final void onClick(View view) {
		CheckBox checkBox = holder.checkBox;
		checkBox.setChecked(!holder.checkBox.isChecked());
	}
}
