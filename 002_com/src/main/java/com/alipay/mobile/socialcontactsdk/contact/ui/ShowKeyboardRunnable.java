/*
 * Runnable that gets the input method manager by the "input_method" service name and asks it to
 * show the soft keyboard for the add-friend edit text, with no flags.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.commonui.widget.APEditText;

final class ShowKeyboardRunnable implements Runnable {
	final AddFriendDialogActivity parent;
	final APEditText et;
	
	ShowKeyboardRunnable(AddFriendDialogActivity addFriendDialogActivity, APEditText editText) {
	    this.parent = addFriendDialogActivity;
	    this.et = editText;
    }

	public final void run() {
		InputMethodManager inputManager = (InputMethodManager) this.parent.getSystemService("input_method");
		inputManager.showSoftInput(this.et, 0);
    }
}
