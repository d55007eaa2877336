/*
 * Handles reconnect packets, meaning those that PacketIDFilter(2) accepts. It records the arrival,
 * reads the code "c" from the JSON content and moves to the next server when the code is 1 or 2.
 * It then records that the packet was handled, clears the reconnect state and asks PushManager to
 * reconnect. Any other packet is ignored.
 */
package com.alipay.pushsdk.push.packetListener;

import android.util.Log;

import com.alipay.pushsdk.push.PacketIDFilter;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.PushServerInfo;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReconnectPacketListenerImpl implements PacketListener {
    private static final String TAG = LogUtil.makeLogTag(ReconnectPacketListenerImpl.class);

    private final PushManager pushManager;

    PushServerInfo serverInfo;

    public ReconnectPacketListenerImpl(PushManager pushManager) {
        this.pushManager = pushManager;
        serverInfo = new PushServerInfo(pushManager.context);
    }

    @Override
	public final void handlePacket(Packet reconnectPacket) {
        if (new PacketIDFilter(2).accepts(reconnectPacket)) {
            // The active time is set to the arrival time first and is set back to zero just before
            // the reconnect starts.
            PushCtrlConfiguration.setLastActiveTime(System.currentTimeMillis());
            pushManager.markReconnectReceived(System.currentTimeMillis());

            String data = reconnectPacket.content;
            // Stays -1 if the content is not valid JSON. optInt gives 0 when "c" is missing, so
            // neither case switches server.
            int errno = -1;
            try {
                JSONObject recvData = new JSONObject(data);
                errno = recvData.optInt("c");
            } catch (JSONException ex) {
                if (LogUtil.canLog(2)) {
                    LogUtil.LogOut(2, TAG, Log.getStackTraceString(ex));
                }
            }
            if (LogUtil.canLog(2)) {
                LogUtil.LogOut(2, TAG, "processPacket() errno=" + errno);
            }

            // errno为1或2时，切换到下一个服务器
            if ((errno == 1) || (errno == 2)) {
                serverInfo.toNextServer();
            }

            pushManager.markReconnectHandled(System.currentTimeMillis());
            PushCtrlConfiguration.setLastActiveTime(0);
            // The reconnect state is reset before reconnect() is called.
            PushManager.resetReconnectState();
            pushManager.reconnect();
        }
    }
}
