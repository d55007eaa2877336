/*
 * Matches a reply packet by one of two rules, chosen by the global
 * PushConnectConfig.useCommandType flag: by packet type when the flag is off, or by the
 * commandType field of the packet's JSON content when it is on. The parsed JSON of an accepted
 * packet is left in the public result field for the caller to read.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.push.connection.PacketFilter;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.PacketUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONObject;

public class PacketTypeAndIDFilter implements PacketFilter {
    private int msgId = -1;
    private int commandType = -1;
    private int lastCommandType = -1;

    public JSONObject result = null;

    public PacketTypeAndIDFilter(int msgId, int commandType) {
        this.msgId = msgId;
        this.commandType = commandType;
    }

    public final boolean accepts(Packet packet) {
        boolean ret = false;
        if (packet == null) {
            LogUtil.e("packet is null");
        } else {
            String data = packet.content;
            if (!PushConnectConfig.getInstance().useCommandType) {

                // With the flag off, commandType is ignored; the packet type must equal msgId and
                // the content must parse as JSON.
                if (msgId == packet.getType()) {
                    JSONObject json = PacketUtil.parseJson(data);
                    if (json != null) {
                        ret = true;
                        result = json;
                    }
                }
            } else {
                JSONObject json = PacketUtil.parseJson(data);
                LogUtil.d("packet data " + json);

                if (json != null) {
                    // optInt returns 0 when the key is absent, so JSON without a commandType field
                    // matches only a filter built with commandType 0.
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
