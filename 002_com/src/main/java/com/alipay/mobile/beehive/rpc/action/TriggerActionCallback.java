package com.alipay.mobile.beehive.rpc.action;

import com.alipay.mobile.beehive.rpc.model.FollowAction;

/**
 * Told when the user's choice (or an automatic trigger) fires a follow action: the rpc result, the
 * follow action, and the trigger type that fired.
 */
public interface TriggerActionCallback {
    void onFollowActionTrigger(Object result, FollowAction followAction, String triggerType);
}
