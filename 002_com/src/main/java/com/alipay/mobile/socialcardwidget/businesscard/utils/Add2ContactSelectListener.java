/*
 * Routes a choice from the add-to-contact menu to the contacts app, passing the phone number it
 * was built with. Ids 23 and 24 are SingleChoiceManager's new and edit codes.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.app.Activity;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

final class Add2ContactSelectListener implements SingleChoiceContextMenu.ItemChoiceSelectListener{

	final Activity cContext;
	final String cClickText;
	
	Add2ContactSelectListener(Activity activity, String clickText) {
		this.cContext = activity;
		this.cClickText = clickText;
	}
	
	public final void onItemClick(int op){
		// Any other id is ignored.
		switch(op){
		case 23:
			TextProcessUtil.goContactAddNew(this.cContext,this.cClickText);
			break;
		case 24:
			TextProcessUtil.goContactEdit(this.cContext,this.cClickText);
			break;
		}
	}
}
