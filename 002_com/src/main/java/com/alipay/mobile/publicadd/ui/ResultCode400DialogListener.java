/*
 * Button handler for the alert shown when a follow request returns 400; its onClick performs no
 * action.
 */
package com.alipay.mobile.publicadd.ui;

import android.content.DialogInterface;

final class ResultCode400DialogListener implements DialogInterface.OnClickListener {
	final PublicSearchBaseFragment fragment;

	ResultCode400DialogListener(PublicSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(DialogInterface paramAnonymousDialogInterface,
			int paramAnonymousInt) {
	}
}
