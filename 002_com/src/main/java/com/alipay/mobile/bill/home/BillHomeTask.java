/*
 * Runnable that asks the micro-application context for the bill home service by its interface name
 * and discards the result, so running it only triggers that lookup.
 */
package com.alipay.mobile.bill.home;

import com.alipay.mobile.bill.home.service.BillHomeService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

public class BillHomeTask implements Runnable {

    @Override
    public void run() {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        //预加载账单首页服务
        microApplicationContext.getExtServiceByInterface(BillHomeService.class.getName());
    }
}
