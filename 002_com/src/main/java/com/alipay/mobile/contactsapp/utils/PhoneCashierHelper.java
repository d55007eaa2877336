/*
 * Starts the phone cashier for an existing order number. It looks up the cashier service, wraps
 * the number in an order with the fixed business type "biz_account_transfer", and hands the
 * caller's callback to the service's boot call.
 */
package com.alipay.mobile.contactsapp.utils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;

public class PhoneCashierHelper {
    public static void startCashier(String orderNo, PhoneCashierCallback phoneCashierCallback) {
        PhoneCashierServcie phoneCashierServcie = (PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PhoneCashierServcie.class.getName());
        PhoneCashierOrder phoneCashierOrder = new PhoneCashierOrder();
        phoneCashierOrder.setOrderNo(orderNo);
        phoneCashierOrder.setBizType("biz_account_transfer");
        phoneCashierServcie.boot(phoneCashierOrder, phoneCashierCallback);
    }
}
