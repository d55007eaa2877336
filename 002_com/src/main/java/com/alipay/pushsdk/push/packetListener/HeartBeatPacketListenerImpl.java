/*
 * Handles heartbeat packets that PacketIDFilter(3) accepts. Every accepted heartbeat refreshes the
 * active time, the manager's last-packet time and the stored ipp_heart_time. A request, marked by
 * compressFlag 0, is answered with an empty type-3 packet flagged 1, after which any pending
 * delayed push messages get a chance to fire. A response is only logged. Both paths end by setting
 * the manager's heartbeat timeout to 0.
 */
package com.alipay.pushsdk.push.packetListener;

import com.alipay.pushsdk.push.DelayedPushMessageManager;
import com.alipay.pushsdk.push.PacketIDFilter;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

public class HeartBeatPacketListenerImpl implements PacketListener {
	private final PushManager pushManager;

	private static final String logTag = LogUtil.makeLogTag(HeartBeatPacketListenerImpl.class);


	public HeartBeatPacketListenerImpl(PushManager pushManager) {
		this.pushManager = pushManager;
	}

	@Override
	public final void handlePacket(Packet packet) {
		PacketIDFilter filter = new PacketIDFilter(3);
		if(!filter.accepts(packet)){
			return ;
		}

		PushCtrlConfiguration.setLastActiveTime( System.currentTimeMillis() );
		this.pushManager.updateLastPacketTime(System.currentTimeMillis());
		PushPreferences.getInstance(this.pushManager.context).putLong("ipp_heart_time", System.currentTimeMillis());
		// compressFlag tells the direction here: 0 marks an incoming request, and the reply built
		// below carries 1.
		if (packet.compressFlag == 0) { // got a HeartBeat request
			LogUtil.d("processPacket got HeartBeat request");
			
			Packet heartResp;
			try {
				heartResp = PacketFactory.create(PushManager.getPacketVersion());
				heartResp.setType(3);
				heartResp.compressFlag = 1;
				heartResp.setContent("");
			} catch (Exception e) {
				if (LogUtil.canLog(android.util.Log.VERBOSE)) LogUtil.LogOut(android.util.Log.VERBOSE, logTag, "processPacket got Exception=" + e.getMessage());
				// If the reply cannot be built, this return also skips the delayed-message check
				// and the heartbeat-timeout reset at the end.
				return ;
			}
	        this.pushManager.connection.sendPacket(heartResp);
	        
	        // 心跳后检查延迟推送消息
	        DelayedPushMessageManager dpmm =DelayedPushMessageManager.getInstance(this.pushManager.context);
            if (!dpmm.isEmpty()) {
                dpmm.tryTriggerNotify();
            }
		} else { // got a HeartBeat response
			LogUtil.d("processPacket got HeartBeat response");
		}

		this.pushManager.setHeartbeatTimeout(0L);
	}
}
