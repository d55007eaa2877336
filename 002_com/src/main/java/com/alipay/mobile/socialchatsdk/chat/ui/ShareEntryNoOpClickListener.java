/*
 * Click listener whose onClick has no effect, so a tap on the view it is attached to triggers no
 * action.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.view.View;

final class ShareEntryNoOpClickListener implements View.OnClickListener {
	final ShareEntryActivity activity;

	ShareEntryNoOpClickListener(ShareEntryActivity shareEntryActivity) {
	    this.activity = shareEntryActivity;
	}

	@Override
	public final void onClick(View view) {
		// do nothing
		}
	}
