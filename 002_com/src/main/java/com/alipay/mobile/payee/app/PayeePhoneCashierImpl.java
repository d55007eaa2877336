/*
 * Pairs the phone cashier service, looked up from the micro-application context, with a callback
 * supplied by the caller; both are exposed as public final fields. The static isDisplayResult
 * reads a payment result's extendInfo as JSON and reports whether its isDisplayResult entry reads
 * as the string "true".
 */
package com.alipay.mobile.payee.app;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;

public class PayeePhoneCashierImpl {

    static final String TAG = PayeePhoneCashierImpl.class.getSimpleName();
    public final PhoneCashierServcie phoneCashier;
    public final PhoneCashierCallback callback;

    public PayeePhoneCashierImpl(PhoneCashierCallback callback) {
        super();
        final MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        phoneCashier =
                (PhoneCashierServcie) microApplicationContext.findServiceByInterface(PhoneCashierServcie.class.getName());
        this.callback = callback;
    }

    /**
     * Returns false for a null result, an empty extendInfo or any value other than "true". For
     * example, {"isDisplayResult":"true"} gives true and {"isDisplayResult":"TRUE"} gives false,
     * because the comparison is case-sensitive.
     */
    public static boolean isDisplayResult(PhoneCashierPaymentResult paymentResult) {
        boolean isDisplayResult = false;
        if (paymentResult != null) {
            String extendInfo = paymentResult.getExtendInfo();
            if (!TextUtils.isEmpty(extendInfo)) {
                try {
                    isDisplayResult = "true".equals(JSON.parseObject(extendInfo).getString("isDisplayResult"));
                } catch (Exception e) {
                    // Any exception from parsing or reading the entry is logged and leaves the
                    // result false.
                    LoggerFactory.getTraceLogger().error(TAG, "paymentResult.extendInfo parse error.", e);
                }
            }
        }
        return isDisplayResult;
    }

}
