package com.alipay.pushsdk.amnetproxy;

import com.alipay.mobile.common.transport.strategy.NetworkTunnelStrategy;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Moves push up to amnet once the tunnel strategy allows it.
 */
public class NetworkTunnelUpgradeManager {

    /**
     * Called when the push service has started: if push is still on the legacy link while the
     * strategy lets it use amnet, it changes over.
     */
    public static void lightUp() {
        boolean canUseAmnet = NetworkTunnelStrategy.getInstance().isCanUseAmnetOnOnlyPush();
        LogUtil.d("NetworkTunnelUpgradeManager lightUp canUseAmnet=" + canUseAmnet + ", useAmnet="
                + PushConnectConfig.getInstance().useAmnet);
        if (canUseAmnet && !PushConnectConfig.getInstance().useAmnet) {
            PushManager.changeToAmnet();
        }
    }
}
