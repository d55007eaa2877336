/*
 * Forwards each show of BaseCouponDlg to its controlListener, which is read when the dialog shows;
 * with no listener set, the event is ignored.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;

final class CouponDlgShowListener implements OnShowListener {
	final BaseCouponDlg dlg;
	CouponDlgShowListener(BaseCouponDlg dialog) {
		dlg = dialog;
	}
	@Override
	public final void onShow(DialogInterface dialog) {
		if (dlg.controlListener != null) {
			dlg.controlListener.onShow();
		}
	}
}
