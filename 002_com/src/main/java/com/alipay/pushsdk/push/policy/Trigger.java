package com.alipay.pushsdk.push.policy;

import android.content.Context;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * An event that may start, check or restart the push connection; TriggerFactory picks the
 * subclass from the trigger code and stores the code in triggerType.
 */
public abstract class Trigger {
    protected final PushManager manager;
    protected final Context context;
    protected String triggerType;

    public Trigger(PushManager manager) {
        this.manager = manager;
        this.context = manager == null ? null : manager.context;
    }

    public abstract void onExecute();

    public final void execute() {
        LogUtil.d("Trigger execute triggerType=" + this.triggerType);
        onExecute();
    }
}
