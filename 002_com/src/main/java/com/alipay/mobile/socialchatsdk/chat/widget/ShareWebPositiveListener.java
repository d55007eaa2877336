/*
 * Positive-button handler for the web share dialog: it passes model, content, BUTTON_POSITIVE and
 * an add-friend flag to the combined listener, then dismisses the dialog; the flag is true only
 * when the container is visible and the box is checked.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.DialogInterface;
import android.view.View;

final class ShareWebPositiveListener implements View.OnClickListener {
	final ShareDialogWeb web;
	ShareWebPositiveListener(ShareDialogWeb web){
		this.web = web;
	}

	@Override
	public void onClick(View v) {
		web.combinedShareListener.onClick(web.model, web.getContent(),
				DialogInterface.BUTTON_POSITIVE, web.addFriendContainer.getVisibility() == View.VISIBLE && web.checkBox.isChecked());
		web.dismiss();
	}

}
