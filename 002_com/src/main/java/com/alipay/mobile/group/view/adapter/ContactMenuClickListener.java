/*
 * Handles the choice made in the context menu for a tapped contact number, passing the stored
 * number to the helper that adds a new contact or edits an existing one. Menu codes other than 23
 * and 24 fall through the switch and do nothing.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

final class ContactMenuClickListener implements SingleChoiceContextMenu.ItemChoiceSelectListener{
	/**
	 * Set once in the constructor and used for whichever of the two options is chosen.
	 */
	final String contactNumber;
	final FeedDetailAdapter adapter;

	ContactMenuClickListener(FeedDetailAdapter adapter, final String contactNumber) {
		this.adapter = adapter;
		this.contactNumber = contactNumber;
	}

	@Override
	public void onItemClick(final int menuItem) {
		switch (menuItem) {
            case 23: // add as new contact
            {
            	BaseHelperUtil.goContactAddNew(adapter.activity, this.contactNumber);
            	break;
            }
                
            case 24: // add to existing contact
            {
            	BaseHelperUtil.goContactEdit(adapter.activity, this.contactNumber);
            	break;
            }
		}
	}
}
