package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.tasks.RegisterTask;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Runs for trigger types "0", "1" and "2" (see TriggerFactory): the app started push or the user
 * changed.
 */
public class UserTrigger extends Trigger {
    public UserTrigger(PushManager manager) {
        super(manager);
    }

    @Override
    public final void onExecute() {
        // A live legacy link registers again, so the server gets the current user; otherwise a
        // connect starts, and amnet sends the registration when its link comes up.
        if (!PushConnectConfig.getInstance().useAmnet && this.manager.isConnected()) {
            LogUtil.d("UserTrigger register again, triggerType=" + this.triggerType);
            this.manager.registered = false;
            this.manager.submitTask(new RegisterTask(this.manager));
            return;
        }
        this.manager.connect(this.triggerType);
    }
}
