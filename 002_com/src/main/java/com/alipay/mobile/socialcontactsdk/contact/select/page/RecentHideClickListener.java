/*
 * Click handler that sets the empty text view to GONE and then calls reload on chooseBar2, where
 * ContactHideClickListener calls loadSelectData instead.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.view.View;

final class RecentHideClickListener implements View.OnClickListener {
	
	private final RecentSelectActivity activity;

	RecentHideClickListener(RecentSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    this.activity.emptyTextView.setVisibility(View.GONE);
	    this.activity.chooseBar2.reload();
	}

}
