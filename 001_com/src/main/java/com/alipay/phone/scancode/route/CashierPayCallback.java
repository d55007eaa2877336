/*
 * Receives the cashier's payment outcomes for a CodeRouter. Install failure only logs. Success and
 * failure both log and then destroy the owner's application, and success may first pass the raw
 * payment result to CodeRouter.handlePayResult.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ScanUtils;

/** Callback for cashier. */
final class CashierPayCallback implements PhoneCashierCallback {
	final CodeRouter owner;

	CashierPayCallback(CodeRouter owner) {
		this.owner = owner;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onInstallFailed() {
		ScanLogger.debug2("CodeRouter",
				"Mspay pay failed: " + System.currentTimeMillis());
	}

	@Override
	public final void onPaySuccess(PhoneCashierPaymentResult result) {
		ScanLogger.debug2("CodeRouter",
				"Mspay pay successfully: " + System.currentTimeMillis());
		// The config is read on every success, so changing it takes effect without rebuilding this
		// callback.
		String config = ((ConfigService) ServiceLocator.getInstance().getExternalService(ConfigService.class.getName())).getConfig("scan_jump_pay_success");
		// The result is forwarded only when it exists and the config is anything but exactly
		// "true", including null. For example, "false" forwards the result and "true" skips it.
		if (result != null && !"true".equals(config)) {
			CodeRouter.handlePayResult(result.getOriginalString());
		}
		// The app is destroyed whether or not the result was forwarded.
		owner.getApplication().destroy(null);
	}

	@Override
	public final void onPayFailed(PhoneCashierPaymentResult result) {
		ScanLogger.debug2("CodeRouter",
				"Mspay pay failed: " + System.currentTimeMillis());
		// goBill2 runs before destroy, while the application still exists.
		ScanUtils.goBill2();
		owner.getApplication().destroy(null);
	}
}
