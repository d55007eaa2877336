/*
 * Reacts to transport tunnel-switch events by moving push between the amnet channel and the legacy
 * push connection. One lazily built instance gets each event through update, and nothing happens
 * unless AmnetAdapter already holds a PushManager. A new tunnel type 3, or an only-push strategy,
 * keeps push on amnet or moves it there; otherwise push falls back to legacy.
 */
package com.alipay.pushsdk.push.connectionListener;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transport.strategy.NetworkTunnelChangedListener;
import com.alipay.mobile.common.transport.strategy.TunnelChangeEventModel;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.amnet.AmnetAdapter;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.AmnetManagerFactory;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Observable;

public class PushNetworkTunnelChangedListener implements NetworkTunnelChangedListener {

	private static PushNetworkTunnelChangedListener instance;

	private PushNetworkTunnelChangedListener() {}

	public static final PushNetworkTunnelChangedListener getInstance() {
		if (instance == null)
			instance = new PushNetworkTunnelChangedListener();
		return instance;
	}

	@Override
	public void update(Observable observable, Object data) {
		// The cast requires the notifier to pass a TunnelChangeEventModel; any other data throws
		// ClassCastException.
		TunnelChangeEventModel lTunnelChangeEventModel = (TunnelChangeEventModel) data;
		LogCatUtil.info("AlipayPush_PushNetworkTunnelChangedListener",
				"Push收到通道切换：current: " + lTunnelChangeEventModel.currentTunnelType + ", new: " + lTunnelChangeEventModel.newTunnelType);
		if (AmnetAdapter.getInstance().pushManager != null) {

			PushUtil.logDebug("changeNetTunnel", "changeNetTunnel lTunnelChangeEventModel.newTunnelType:" + lTunnelChangeEventModel.newTunnelType);

			// 3: amnet通道
			if (lTunnelChangeEventModel.newTunnelType == 3) {
				// If push is not on amnet yet, move it there; if it already is, just reconnect
				// amnet for the new tunnel.
				if (!PushConnectConfig.getInstance().useAmnet) {
					LogUtil.d("netchange before chang to amnet");

					PushManager.changeToAmnet();
					return;
				}

				AmnetManagerFactory.getInstance().reconnect();
				return;
			}
			if (!PushConnectConfig.getInstance().useAmnet
					&& TransportStrategy.isEnabledOnlyPush()) {
				LogUtil.d(" force to amnet");

				PushManager.changeToAmnet();
				return;
			}
			// At this point either amnet is already in use or only-push is off; with only-push on,
			// amnet is reconnected in place.
			if(TransportStrategy.isEnabledOnlyPush()){
				AmnetManagerFactory.getInstance().reconnect();
			}else{

				LogUtil.d("netchange before chang to old push");

				PushUtil.logDebug("changeNetTunnel",
						"changeNetTunnel netchange changePushTunnel amnetChangeToLegacyPush");

				LogUtil.d("netchange changePushTunnel amnetChangeToLegacyPush");

				// 修改上次活跃时间为0
				PushCtrlConfiguration.setLastActiveTime(0L);

				// Mark amnet off and stop its connection first, then reconnect the legacy manager
				// with the string cst_a2p.
				PushConnectConfig.getInstance().setUseAmnet(false);
				AmnetAdapter.stopAmnetConnect();
				PushManager manager = AmnetAdapter.getInstance().pushManager;
				if (manager != null)
					manager.reconnect("cst_a2p");
			}
		}
	}
}
