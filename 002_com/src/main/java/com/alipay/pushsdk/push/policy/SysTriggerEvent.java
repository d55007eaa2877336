/*
 * Decides what a system event trigger should do: start a first connection, check the current one,
 * or reconnect. The choice depends on PushManager and PushCtrlConfiguration state. When level 3
 * logging is enabled, it first logs the connected flag, the time since the last active moment, and
 * both timestamps.
 */
package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.ReconnectionTask;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.NetworkHelper;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

public class SysTriggerEvent extends Trigger {
    private static final String logTag = LogUtil.makeLogTag(SysTriggerEvent.class);

    public SysTriggerEvent(PushManager manager) {
        super(manager);
    }

    @Override
    public final void onExecute() {
        long lastCreateConnectTime = this.manager.getLastCreateConnectTime();
        long lastActiveTime = PushCtrlConfiguration.getLastActiveTime();
        long lostTime = System.currentTimeMillis() - lastActiveTime;
        if(LogUtil.canLog(3)) {
            StringBuilder builder = new StringBuilder("osTriggerEvent_onExecute isConnected=");
            builder.append(this.manager.isConnected());
            builder.append(", lostedTime=");
            builder.append(lostTime);
            builder.append(", lastConnectedTime=");
            builder.append(TimeUtils.formatTimestamp(lastActiveTime));
            builder.append(", lastCreateConnectTime=");
            builder.append(TimeUtils.formatTimestamp(lastCreateConnectTime));
            String message = builder.toString();
            LogUtil.LogOut(3, SysTriggerEvent.logTag, message);
        }

        // A create-connect time of 0 means no connection attempt has been recorded yet. In that
        // case it connects and passes on this trigger's type instead of reconnecting.
        if(lastCreateConnectTime == 0) {
            this.manager.connect(this.triggerType);
        }
        else if(this.manager.isConnected()) {
            // While connected, only the legacy push channel is probed, and only when the network
            // reports available. With amnet nothing happens here.
            boolean networkAvailable = NetworkHelper.isNetworkAvailable(this.context);
            if(!PushConnectConfig.getInstance().useAmnet && networkAvailable) {
                this.manager.checkConnection();
            }
        }
        else if(ReconnectionTask.getReconnectCount() < 0) {
            // A disconnected manager is reconnected only when ReconnectionTask reports a negative
            // count. A count of zero or more leaves things as they are.
            this.manager.reconnect();
        }
    }
}
