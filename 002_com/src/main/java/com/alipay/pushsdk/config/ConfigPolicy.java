package com.alipay.pushsdk.config;

import android.content.Context;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONObject;

/**
 * Asks the push server for its connection settings, which come back in a type 14 packet that
 * CfgPacketListenerImpl applies; at most once a day, and only over a live link.
 */
public class ConfigPolicy {
    private static final String KEY_LAST_REQUEST = "push_cfg_request_time";
    private static final long REQUEST_INTERVAL = 24 * 60 * 60 * 1000L;

    private final Context context;

    public ConfigPolicy(Context context) {
        this.context = context;
    }

    /**
     * trigger tells the server why the settings are asked for ("0" at the start of the service).
     */
    public void toStart(String trigger) {
        PushPreferences preferences = PushPreferences.getInstance(this.context);
        long now = System.currentTimeMillis();
        long last = preferences.getLong(KEY_LAST_REQUEST);
        if (last > 0 && now - last >= 0 && now - last < REQUEST_INTERVAL) {
            LogUtil.d("ConfigPolicy requested " + (now - last) + "ms ago, skip");
            return;
        }
        PushManager manager = PushManager.getInstance(this.context);
        if (manager.connection == null || !manager.isConnected()) {
            LogUtil.d("ConfigPolicy push is not connected, skip");
            return;
        }
        try {
            Packet packet = PacketFactory.create(PushManager.getPacketVersion());
            packet.setType(14);
            packet.compressFlag = 0;
            JSONObject content = new JSONObject();
            content.put("trigger", trigger);
            content.put("pushVersion", PushCtrlConfiguration.getVersion());
            packet.setContent(content.toString());
            manager.connection.sendPacket(packet);
            preferences.putLong(KEY_LAST_REQUEST, now);
            LogUtil.d("ConfigPolicy config requested, trigger=" + trigger);
        } catch (Exception e) {
            LogUtil.printErr(e);
        }
    }
}
