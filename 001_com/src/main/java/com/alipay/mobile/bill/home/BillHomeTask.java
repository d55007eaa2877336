/*
 * Runnable whose only action is looking up the BillHomeService extension service; the returned
 * instance is discarded.
 */
package com.alipay.mobile.bill.home;

import com.alipay.mobile.bill.home.service.BillHomeService;
import com.alipay.mobile.framework.AlipayApplication;

public class BillHomeTask implements Runnable {
    public void run() {
        AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(BillHomeService.class.getName());
    }
}
