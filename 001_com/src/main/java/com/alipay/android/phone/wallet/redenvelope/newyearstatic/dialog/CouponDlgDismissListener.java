/*
 * Forwards each dismissal of BaseCouponDlg to its controlListener, which is read at event time so
 * it can be set or removed later; when it is null, nothing runs.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

final class CouponDlgDismissListener implements OnDismissListener {
	final BaseCouponDlg dlg;
	CouponDlgDismissListener(BaseCouponDlg dialog) {
		dlg = dialog;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (dlg.controlListener != null) {
			dlg.controlListener.onDismiss();
		}
	}
}
