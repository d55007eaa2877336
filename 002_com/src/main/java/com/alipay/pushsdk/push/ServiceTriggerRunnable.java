/*
 * Builds a trigger for the stored type from NotificationService's static pushManager field and
 * runs it on the executing thread. A null trigger from the factory is skipped, and any exception
 * is logged rather than rethrown.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.push.policy.Trigger;
import com.alipay.pushsdk.push.policy.TriggerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

final class ServiceTriggerRunnable implements Runnable {

    private String triggerType;

    final NotificationService service;
    
    public ServiceTriggerRunnable(NotificationService service, String triggerType) {
        this.service = service;
        this.triggerType = triggerType;
    }

    public final void run() {
        try {
            Trigger trigger = TriggerFactory.createTrigger(
                    NotificationService.pushManager, triggerType);
            if (trigger != null) {
                trigger.execute();
            }
        } catch (Exception e) {
        	LogUtil.printErr(e);
        }
    }

}
