/*
 * A Dialog that forwards its show and dismiss events to an optional OnDialogControlListener
 * through CouponDlgShowListener and CouponDlgDismissListener, which read controlListener when each
 * event happens.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseCouponDlg extends Dialog {
	OnDialogControlListener controlListener;
	public BaseCouponDlg(Context context) {
		// A theme id of 0 makes Dialog use the context's default dialog theme.
		this(context, 0);
	}
	
	public BaseCouponDlg(Context context, int themeResId) {
		super(context, themeResId);
		this.setOnShowListener(new CouponDlgShowListener(this));
		this.setOnDismissListener(new CouponDlgDismissListener(this));
	}
	
	public void setDialogControlListener(OnDialogControlListener listener) {
		controlListener = listener;
	}
	
	public void removeDialogControlListener() {
		controlListener = null;
	}
	
	public interface OnDialogControlListener {
		void onShow();
		void onDismiss();
	}


}
