/*
 * Schedules processor registration by posting RegisterProcessorsTask ahead of messages already
 * waiting on the shared handler.
 */
package com.alipay.android.phone.mobilesdk.aspect;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;

public class AspectJRegister {

    public static void postRegistration() {
        HandlerFactory.getInstance().handler.postAtFrontOfQueue(new RegisterProcessorsTask());
    }
}
