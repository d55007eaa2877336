/*
 * Click handler that sets the empty text view to GONE, removing it from layout, then calls
 * loadSelectData on the activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.view.View;

final class ContactHideClickListener implements View.OnClickListener {
	
	private final ContactSelectActivity activity;

	ContactHideClickListener(ContactSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    this.activity.emptyTextView.setVisibility(View.GONE);
	    this.activity.loadSelectData();
	}

}
