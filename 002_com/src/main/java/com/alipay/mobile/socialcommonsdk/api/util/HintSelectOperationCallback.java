/*
 * Callback that forwards selection results to the manager: result code 1 passes the selected users
 * to onAccountsSelected, and code 2 calls the listener's onBackClick if one is set.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;

import java.util.List;

final class HintSelectOperationCallback implements NextOperationCallback {
	final HintSelectManager manager;

	HintSelectOperationCallback(HintSelectManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean handleNextOperation(int resultCode, Activity activity, View view, List selectedUsers) {
		if (resultCode == 1) {
			manager.onAccountsSelected(selectedUsers);
		} else if (resultCode == 2 && manager.listener != null) {
			manager.listener.onBackClick();
		}

		// Returns false for every result code.
		return false;
	}
}
