/*
 * Handles a tap on a FavoriteInfoDialog row. It passes the row's String tag to the dialog's
 * listener when one is set, then always dismisses the dialog.
 */
package com.alipay.mobile.group.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

final class DialogItemClickListener implements OnClickListener {
	private final FavoriteInfoDialog dialog;

	DialogItemClickListener(FavoriteInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (dialog.listener != null) {
			dialog.listener.onItemSelected((String) view.getTag());
		}
		this.dialog.dismiss();
	}
}
