/*
 * Cashier callback that logs each payment outcome with a timestamp. Both failure and success end
 * by destroying the router's application. A failed payment first calls ScanUtils.goBill2, and a
 * successful one may forward the cashier's original result string to CodeRouter.handlePayResult.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ScanUtils;

final class PayResultCallback implements PhoneCashierCallback {
    final CodeRouter router;

    PayResultCallback(CodeRouter router) {
        this.router = router;
    }

    /**
     * Only logs; the application is not destroyed on this path.
     */
    public final void onInstallFailed() {
        Logger.d("CodeRouter", new StringBuilder("Mspay pay failed: ").append(System.currentTimeMillis()).toString());
    }

    public final void onPayFailed(PhoneCashierPaymentResult failResult) {
        Logger.d("CodeRouter", new StringBuilder("Mspay pay failed: ").append(System.currentTimeMillis()).toString());
        ScanUtils.goBill2();
        this.router.getApplication().destroy(null);
    }

    public final void onPaySuccess(PhoneCashierPaymentResult svcResult) {
        Logger.d("CodeRouter", new StringBuilder("Mspay pay successfully: ").append(System.currentTimeMillis()).toString());
        LowBlockingConfigService lowBlockingConfigService = (LowBlockingConfigService) ServiceLocator.getInstance().getExternalService(LowBlockingConfigService.class.getName());
        // The scan_jump_pay_success switch is read only when the config service is found; a
        // missing service leaves config null.
        String config = lowBlockingConfigService != null ? lowBlockingConfigService.getConfig("android-phone-wallet-scan", "scan_jump_pay_success") : null;
        // handlePayResult runs unless the switch is exactly "true", so "false", null or "TRUE" all
        // let it run. A null svcResult skips it.
        if (svcResult != null && !"true".equals(config)) {
            CodeRouter.handlePayResult(svcResult.getOriginalString());
        }
        this.router.getApplication().destroy(null);
    }
}
