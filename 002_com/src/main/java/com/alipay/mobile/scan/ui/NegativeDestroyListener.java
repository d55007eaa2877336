/*
 * Negative-button handler that destroys the hosting application when the fragment still has an
 * activity, and otherwise does nothing.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

/**
 * 用户点击关闭后销毁应用
 *
 */
/*package*/ final class NegativeDestroyListener implements OnClickNegativeListener {

	final BaseScanFragment fragment;

	NegativeDestroyListener(BaseScanFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick() {
		if (this.fragment.activity != null) {
			this.fragment.activity.getActivityApplication().destroy(null);
		}
	}

}
