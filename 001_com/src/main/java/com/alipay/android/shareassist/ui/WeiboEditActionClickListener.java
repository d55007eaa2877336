/*
 * Forwards a click to the edit view's shareListener.onAction, and does nothing while no listener
 * is set.
 */
package com.alipay.android.shareassist.ui;

import android.view.View;

final class WeiboEditActionClickListener implements View.OnClickListener {
	final WeiboEditView view;

	WeiboEditActionClickListener(WeiboEditView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (this.view.shareListener != null) {
			this.view.shareListener.onAction();
		}
	}
}
