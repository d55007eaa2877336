/*
 * Handles a restart trigger. With amnet, or when the manager is alive or push is enabled, it calls
 * connect with its trigger type. Otherwise it falls back to reconnect.
 */
package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.log.LogUtil;

public class SysTriggerRestart extends Trigger {
    public SysTriggerRestart(PushManager manager) {
        super(manager);
    }

    @Override
    public final void onExecute() {
        if(PushConnectConfig.getInstance().useAmnet) {
            LogUtil.d("SysTriggerRestart use amnet call connect");
            this.manager.connect(this.triggerType);
            return;
        }

        // Amnet is tested first, so under amnet it connects whatever the alive or enabled state
        // is.
        if(this.manager.isAlive() || PushCtrlConfiguration.isPushEnabled()) {
            this.manager.connect(this.triggerType);
            return;
        }

        this.manager.reconnect();
    }
}
