/*
 * Receives the cashier's outcome for a purchase started by startCashier. A successful payment
 * destroys the activity's micro-application. A failed one first tries to start another app through
 * the micro-application context, logging any load error, and then destroys it as well. An install
 * failure is only logged.
 */
package com.alipay.mobile.mob.components.goods;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.scan.util.ScanLogger;

final class PayResultCallback implements PhoneCashierCallback {

	private static final String TAG = "BaseGoodsPurchaseActivity";

	final BaseGoodsPurchaseActivity activity;

	PayResultCallback(final BaseGoodsPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInstallFailed() {
		Logger.w(TAG, "onInstallFailed ");
	}

	@Override
	public void onPayFailed(PhoneCashierPaymentResult result) {
		Logger.w(TAG, "onPayFailed " + result);
    	try {
    		AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000053", "20000003", null);
        } catch (AppLoadException e) {
          ScanLogger.errorWithException("MobUtilz", "goBill()", e);
        }
    	// Runs whether or not the app start above succeeded.
    	activity.mApp.destroy(null);
	}

	@Override
	public void onPaySuccess(PhoneCashierPaymentResult result) {
		Logger.d(TAG, "onPaySuccess " + result);
		activity.mApp.destroy(null);
	}

}
