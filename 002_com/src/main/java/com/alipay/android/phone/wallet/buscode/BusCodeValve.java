/*
 * When run, registers BusCodeH5Advice on the framework's startApp(String, String, Bundle)
 * pointcut, so startApp calls pass through that advice.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.mobile.aspect.FrameworkPointCutManager;

public class BusCodeValve implements Runnable {
    public void run() {
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)"}, new BusCodeH5Advice());
    }
}
