/*
 * Shows the proxy's progress dialog, or updates its message if it is already showing. A string
 * resource is the default message when no text is given. The dialog object is kept on the proxy
 * and reused on later runs.
 */
package com.alipay.android.app.settings.view;

import android.text.TextUtils;

import com.alipay.android.app.msp.R;
import com.alipay.android.app.settings.widget.CustomToast;
import com.alipay.android.app.settings.widget.MiniProgressDialog;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.util.LogUtils;

final class ShowProgressDialogRunnable implements Runnable{

		final String[] texts;
		final MspSettingsActivityProxy proxy;
		
		ShowProgressDialogRunnable(
				MspSettingsActivityProxy mspSettingsActivityProxy, String as[]) {
			proxy = mspSettingsActivityProxy;
			texts = as;
		}

		public void run() {
			String message = proxy.context.getString(R.string.av);
			// Only the first element is used. A null or empty array keeps the default message.
			if (texts != null && texts.length > 0)
				message = texts[0];

			if (proxy.progressDialog != null && proxy.progressDialog.isShowing()) {
				/*
				 * if progress dialog has been shown, set message to new one.
				 */
				boolean needReset = !TextUtils.equals(proxy.progressDialog.getMessage(), message);
				if (needReset)
					proxy.progressDialog.setMessage(message);
			} else {
				// When the progress dialog is not showing, the loading dialog is dismissed first
				// so this path does not show both at once. Any current toast is cancelled just
				// before show.
				proxy.dismissLoadingDialog();
				if (proxy.progressDialog == null)
					proxy.progressDialog = new MiniProgressDialog(proxy.context, proxy.bizId);

				proxy.progressDialog.setCancelable(false);
				proxy.progressDialog.setMessage(message);
				try {
					CustomToast.cancelCurrent();
					proxy.progressDialog.show();
				} catch (Exception e) {

					// A failed show is recorded with the statistics manager for the proxy's bizId,
					// if one exists, and is then logged.
					StatisticManager stat = StatisticManager.getInstance(proxy.bizId);
					if (stat != null)
						stat.recordException("ex", e
								.getClass().getName(), e);

					LogUtils.printExceptionStackTrace(e);
				}
			}
		}
	}
