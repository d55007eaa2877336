/*
 * Runs one trigger, chosen by its type string, against the push manager returned by
 * NotificationService.getPushManager(), on whichever thread executes this task. A null trigger
 * from the factory is skipped. Any exception is logged at priority 2 under the receiver's tag and
 * is not rethrown.
 */
package com.alipay.pushsdk.push;

import android.util.Log;

import com.alipay.pushsdk.push.policy.Trigger;
import com.alipay.pushsdk.push.policy.TriggerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

final class ClientActionTriggerTask implements Runnable {

    private String triggerType;

    final ClientActionReceiver receiver;
    
    public ClientActionTriggerTask(ClientActionReceiver receiver, String triggerType) {
        this.receiver = receiver;
        this.triggerType = triggerType;
    }

    public final void run() {
        try {
            Trigger trigger = TriggerFactory.createTrigger(
                    NotificationService.getPushManager(), triggerType);
            if (trigger != null) {
                trigger.execute();
            }
        } catch (Exception e) {
            int priority = 2;
            if(LogUtil.canLog(priority)){
            	LogUtil.LogOut(priority, ClientActionReceiver.logTag, Log.getStackTraceString(e));
            }
        }
    }
}
