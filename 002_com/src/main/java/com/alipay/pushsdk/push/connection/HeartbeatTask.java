package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.TimerTask;

/**
 * Fired once by the connection's timer: sends one heartbeat packet (type 3, empty body).
 */
class HeartbeatTask extends TimerTask {
	private final PushConnection connection;

	HeartbeatTask(PushConnection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		if (!connection.isConnected()) {
			return;
		}
		Packet packet;
		try {
			packet = PacketFactory.create(connection.getMsgVersion());
			packet.setType(3);
			packet.compressFlag = 0;
			packet.setContent("");
		} catch (Exception e) {
			LogUtil.printErr(e);
			return;
		}
		connection.sendPacket(packet);
		LogUtil.d("HeartbeatTask hb sent");
	}
}
