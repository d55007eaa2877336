/*
 * Maps a trigger type string to a Trigger subclass bound to the given PushManager. The type is
 * stored on the result, and null comes back for a null or unrecognised type.
 */
package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushManager;

public class TriggerFactory {
    public TriggerFactory() {
        super();
    }

    public static Trigger createTrigger(PushManager manager, String triggerType) {
        Trigger trigger = null;
        if(triggerType != null) {
            // Types "0", "1" and "2" give a UserTrigger, and "10" gives SysTriggerRestart. Types
            // "11", "12", "13" and "15" give SysTriggerEvent, and "14" gives SysTriggerNetChange.
            // For example, "12" fails the first test, is not "10", and reaches the SysTriggerEvent
            // branch; "99" falls through every test and yields null.
            if(!triggerType.equalsIgnoreCase("0") && !triggerType.equalsIgnoreCase("1") && !triggerType.equalsIgnoreCase("2")) {
                if(triggerType.equalsIgnoreCase("10")) {
                    trigger = new SysTriggerRestart(manager);
                }
                else if(!triggerType.equalsIgnoreCase("11") && !triggerType.equalsIgnoreCase("12") && !triggerType.equalsIgnoreCase("13") && !triggerType.equalsIgnoreCase("15")) {
                    if(triggerType.equalsIgnoreCase("14")) {
                        trigger = new SysTriggerNetChange(manager);
                    }
                }
                else {
                    trigger = new SysTriggerEvent(manager);
                }
            }
            else {
                trigger = new UserTrigger(manager);
            }
        }

        if(trigger != null) {
            // The type is kept on the trigger so that SysTriggerEvent and SysTriggerRestart can
            // hand it to PushManager.connect.
            trigger.triggerType = triggerType;
        }

        return trigger;
    }
}
