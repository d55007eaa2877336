/*
 * Listener that AmnetAdapter registers on the amnet push channel. It converts each received
 * AcceptedData into a Packet and passes it to PacketListenerDispatcher. The recycle and tell
 * callbacks do nothing.
 */
package com.alipay.pushsdk.push.amnet;

import com.alipay.mobile.common.amnet.api.AcceptDataListener;
import com.alipay.mobile.common.amnet.api.model.AcceptedData;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packetListener.PacketListenerDispatcher;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Map;

/**
 * 接收amnet推送数据的监听器
 */
public class AmnetAdapterDataListener implements AcceptDataListener {

	@Override
	public void onAcceptedDataEvent(AcceptedData data) {
		// Null data is logged and dropped.
		if (data == null) {
			LogUtil.e("receive null data");
			return;
		}
		try {
			LogUtil.d("process data from amnet");
			Packet packet = AmnetPushDataConverter.AmnetToPush(data);
			// 分发至相关的监听接器处理
			if (PacketListenerDispatcher.getInstance() == null) {
				LogUtil.e("PacketListenerDispatcher is null");
			} else {
				PacketListenerDispatcher.getInstance().handlePacket(packet);
			}
		} catch (Exception e) {
			LogUtil.printErr(e);
		}
	}

	@Override
	public void recycle(byte channel, Map header, byte[] data) {

	}

	@Override
	public void tell(byte channel, long id, int size, int state) {

	}

}
