/*
 * Confirm button handler that calls confirmSelection only when isBusy reports false; clicks while
 * busy are dropped, not queued.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.view.View;

final class ContactConfirmClickListener implements View.OnClickListener {
	
	private final ContactSelectActivity activity;

	ContactConfirmClickListener(ContactSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
		if (!this.activity.isBusy()) {
			this.activity.confirmSelection();
		}
    }

}
