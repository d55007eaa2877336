package com.alipay.mobile.framework.service.ext.phonecashier;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The cashier: boots a payment for an order (an order object or an order string) and reports
 * its outcome to the callback.
 */
public abstract class PhoneCashierServcie extends ExternalService {
    public abstract void boot(PhoneCashierOrder order, PhoneCashierCallback callback);

    public abstract void boot(PhoneCashierOrder order, PhoneCashierExCallback callback);

    public abstract void boot(String orderSuffix, PhoneCashierCallback callback);

    public abstract void boot(String orderSuffix, PhoneCashierExCallback callback);

    public abstract void bootToCertification(PhoneCashierOrder order, PhoneCashierCallback callback);

    public abstract void checkAndUpdate(PhoneCashierCallback callback);

    public abstract void createLiveConnection();

    public abstract void exit();

    public abstract void handleError(Activity activity, String msg);

    public abstract void preload();

    public abstract void setNeedPayProgress(boolean needPayProgress);
}
