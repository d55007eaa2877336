/*
 * After a fixed pause, builds a ConfigPolicy on NotificationService's static context and starts it
 * with the argument "0". Any failure is logged, and an interrupted sleep skips the start entirely.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.config.ConfigPolicy;
import com.alipay.pushsdk.util.log.LogUtil;

final class DelayedConfigStarter implements Runnable {
    final NotificationService service;
    
    DelayedConfigStarter(NotificationService service) {
        this.service = service;
    }

    // delay 10 seconds
    @Override
    public final void run() {
        try {
            Thread.sleep(10000L);
            ConfigPolicy configPolicy = new ConfigPolicy(
                    NotificationService.appContext);
            configPolicy.toStart("0");
        } catch (Exception e) {
           LogUtil.printErr(e);
        }
    }
}
