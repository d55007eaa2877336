/*
 * Handles a network-change trigger. It logs the time since the last active moment. It then either
 * probes an existing legacy connection or resets the connection state and reconnects.
 */
package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.NetworkHelper;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

public class SysTriggerNetChange extends Trigger {
    public SysTriggerNetChange(PushManager manager) {
        super(manager);
    }

    @Override
    public final void onExecute() {
        long lastActiveTime = PushCtrlConfiguration.getLastActiveTime();
        long lostTime = System.currentTimeMillis() - lastActiveTime;
        StringBuilder builder = new StringBuilder("netTriggerEvent_onExecute lostedTime=");
        builder.append(lostTime);
        builder.append(", isConnected=");
        builder.append(this.manager.isConnected());
        builder.append(", lastConnectedTime=");
        builder.append(TimeUtils.formatTimestamp(lastActiveTime));
        LogUtil.d(builder.toString());
        if(this.manager.isConnected()) {
            boolean networkAvailable = NetworkHelper.isNetworkAvailable(this.context);
            // Amnet connections are left alone. The legacy check runs only when NetworkHelper
            // reports the network available.
            if(!PushConnectConfig.getInstance().useAmnet && networkAvailable) {
                this.manager.checkConnection();
            }
        }
        else if(this.manager != null) {
            // The create-connect time is stamped with now and the last active time is cleared to 0
            // before reconnecting. A later SysTriggerEvent therefore sees a nonzero create time
            // and skips its first-connect branch.
            this.manager.setLastCreateConnectTime(System.currentTimeMillis());
            PushCtrlConfiguration.setLastActiveTime(0L);
            PushManager.resetConnectionState();
            this.manager.reconnect();
        }
    }
}
