/*
 * Dialog cancel listener that destroys the fragment's hosting application through its activity; if
 * the fragment has no activity, cancelling does nothing.
 */
package com.alipay.mobile.scan.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * 对话框被取消后销毁应用
 *
 */
/*package*/ final class CancelDestroyListener implements OnCancelListener {

	final BaseScanFragment fragment;

	CancelDestroyListener(BaseScanFragment fragment) {
		this.fragment = fragment;
	}

	public final void onCancel(DialogInterface dialog) {
		if (fragment.activity != null) {
			fragment.activity.getActivityApplication().destroy(null);
		}
	}

}
