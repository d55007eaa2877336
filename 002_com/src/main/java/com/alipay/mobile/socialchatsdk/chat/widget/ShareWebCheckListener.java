/*
 * Sends a click on another view to the web dialog's check box through performClick, which toggles
 * it as a direct tap would.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.view.View;

final class ShareWebCheckListener implements View.OnClickListener {
	final ShareDialogWeb web;
	ShareWebCheckListener(ShareDialogWeb web){
		this.web = web;
	}

	@Override
	public void onClick(View v) {
		web.checkBox.performClick();
	}
}
