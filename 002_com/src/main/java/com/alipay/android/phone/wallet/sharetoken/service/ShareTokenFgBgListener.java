/*
 * Re-checks the clipboard token around app switches: leaving with no foreground process sets the
 * service's needCheck flag, and the next foreground move while logged in clears it and calls
 * checkToken.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.mobile.common.fgbg.FgBgMonitor.FgBgListener;
import com.alipay.mobile.common.fgbg.FgBgMonitor;
final class ShareTokenFgBgListener implements FgBgMonitor.FgBgListener {
	final ShareTokenServiceImpl service;

	ShareTokenFgBgListener(ShareTokenServiceImpl service) {
		this.service = service;
	}

	@Override
	public final void onMoveToBackground(FgBgMonitor.ProcessInfo info) {
		if (service.fgBgMonitor.getForegroundProcess() == null) {
			service.needCheck = true;
		}
	}

	@Override
	public final void onMoveToForeground(FgBgMonitor.ProcessInfo info) {
		if (service.needCheck && service.hasLogin()) {
			ShareTokenLog.warn("ShareTokenServiceImpl", "needCheck && hasLogin()");
			// Clearing the flag before checkToken keeps later foreground events from checking
			// again until the app has fully gone to the background once more.
			service.needCheck = false;
			service.checkToken();
		}
	}
}
