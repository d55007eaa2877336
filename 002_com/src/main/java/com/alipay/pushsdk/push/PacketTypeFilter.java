/*
 * Accepts a packet only when command-type mode is on in PushConnectConfig and the packet content
 * parses to JSON whose commandType equals the fixed value 20. When the mode is off, no packet is
 * ever accepted. The parsed JSON is kept in a private field.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.push.connection.PacketFilter;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.PacketUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONObject;

public class PacketTypeFilter implements PacketFilter {
    private int commandType = -1;
    private int lastCommandType = -1;

    private JSONObject result = null;

    public PacketTypeFilter() {
        commandType = 20;
    }

    public final boolean accepts(Packet packet) {
        boolean ret = false;
        if (packet == null) {
            LogUtil.e("packet is null");
        } else {
            String data = packet.content;
            if (PushConnectConfig.getInstance().useCommandType) {
                JSONObject json = PacketUtil.parseJson(data);
                LogUtil.d("packet data " + json);

                if (json != null) {
                    // optInt yields 0 for a missing or non-numeric field, which never equals 20,
                    // so such packets are rejected.
                    lastCommandType = json.optInt("commandType");
                    if (commandType == lastCommandType) {
                        ret = true;
                        result = json;
                    }
                }
            }
        }
        return ret;
    }
}
