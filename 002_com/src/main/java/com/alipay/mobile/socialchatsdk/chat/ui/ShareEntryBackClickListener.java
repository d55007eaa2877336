/*
 * Click listener for the back control that passes the tap to the activity's normal back-button
 * handling, so it acts like the system back key.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.view.View;

final class ShareEntryBackClickListener implements View.OnClickListener {
	final ShareEntryActivity activity;

	ShareEntryBackClickListener(ShareEntryActivity shareEntryActivity) {
	    this.activity = shareEntryActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
		}
	}
