/*
 * Letter index listener that scrolls the activity's list view by passing the reported section
 * value straight to setSelection as a list position, with no mapping.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import com.alipay.mobile.socialcontactsdk.contact.select.page.view.LettersViewHolder.OnSelectChangedListener;

final class ContactLettersListener implements OnSelectChangedListener {
	
	private final ContactSelectActivity activity;
	
	ContactLettersListener(ContactSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectChanged(int section) {
	      this.activity.listView.setSelection(section);
	}
	
}
