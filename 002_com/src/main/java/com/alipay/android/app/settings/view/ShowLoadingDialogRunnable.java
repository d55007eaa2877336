/*
 * Shows the proxy's loading dialog. The dialog is created on the first run and reused after that,
 * and holds an ImageView whose background depends on MiniProgressDialog's transparency setting.
 */
package com.alipay.android.app.settings.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.alipay.android.app.msp.R;
import com.alipay.android.app.settings.widget.MiniProgressDialog;
import com.alipay.android.app.util.LogUtils;

final class ShowLoadingDialogRunnable implements Runnable{

	final MspSettingsActivityProxy proxy;

	ShowLoadingDialogRunnable(
			MspSettingsActivityProxy mspSettingsActivityProxy) {
		proxy = mspSettingsActivityProxy;
	}

	public void run() {
		if (proxy.loadingDialog == null) {
			proxy.loadingDialog = new Dialog(proxy.context,
					R.style.b);
			proxy.loadingView = new ImageView(proxy.context);
			// In transparent mode, both the view and the dialog window background are set to color
			// 0, which is fully transparent. Otherwise only the view gets a resource color.
			if (MiniProgressDialog.isTransparent()) {
				proxy.loadingView.setBackgroundColor(0);
				if (proxy.loadingDialog.getWindow() != null)
					proxy.loadingDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(0));
			} else {
				proxy.loadingView.setBackgroundColor(proxy.context
						.getResources().getColor(R.color.c));
			}
			proxy.loadingDialog.setContentView(proxy.loadingView);
		}
		// If show throws, the exception is logged and the two cancel settings after it are skipped
		// for this run.
		try {
			proxy.loadingDialog.show();
			proxy.loadingDialog.setCanceledOnTouchOutside(false);
			proxy.loadingDialog.setCancelable(false);
		} catch (Exception e) {
			LogUtils.printExceptionStackTrace(e);
		}
	}
}
