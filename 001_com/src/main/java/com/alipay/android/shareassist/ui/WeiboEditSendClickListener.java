/*
 * Passes the edit box text to shareListener.onShare on click, and does nothing without a listener.
 */
package com.alipay.android.shareassist.ui;

import android.view.View;

final class WeiboEditSendClickListener implements View.OnClickListener {
	final WeiboEditView view;

	WeiboEditSendClickListener(WeiboEditView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (this.view.shareListener != null) {
			String contentText = view.contentEdit.getText().toString();
			// A leading retweet prefix is stripped, so only the text after it is shared.
			if (contentText != null && contentText.startsWith(WeiboEditView.retweetPrefix)) {
				contentText = contentText.substring(WeiboEditView.retweetPrefix.length());
			}
			this.view.shareListener.onShare(contentText);
		}
	}
}
