/*
 * Timer task that looks up a test-suite class by name at run time and invokes its declared
 * no-argument main method by reflection. A missing class or method, or any error the method
 * throws, is logged and swallowed.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.reflect.Method;
import java.util.TimerTask;

final class TestCaseRunnerTask extends TimerTask {
    final AppInfoRecvIntentService service;
    
    TestCaseRunnerTask(AppInfoRecvIntentService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        try {
            LogUtil.d("triggerTestCases#run  start");
            Class<?> clazz = Class.forName("com.alipay.mobile.rome.push.test.TestCaseSuit");
            Method m = clazz.getDeclaredMethod("main");
            m.invoke(clazz);
        } catch (Throwable e) {
            LogUtil.e("triggerTestCases#run exception: " +
                    e.toString());
        }

    }
}
