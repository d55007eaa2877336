/*
 * Reports traffic use for batched push messages. The packet's msgLen is split evenly across the
 * JSON array entries, and one DataflowModel is reported to the monitor for each object entry. Each
 * report is tagged with the message key "k" and the bBId read from noticeExt and then biz. Every
 * failure is caught and dropped, so handlePacket never throws to its caller.
 */
package com.alipay.pushsdk.push.packetListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.DataflowID;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.packet.Packet;

import org.json.JSONArray;
import org.json.JSONObject;

public class TraficConsumePacketListenerImpl implements PacketListener {

    private PushManager pushManager;

    public TraficConsumePacketListenerImpl(PushManager pushManager) {
        super();
        this.pushManager = pushManager;
    }

    @Override
	public final void handlePacket(Packet packet) {
        try {
            if (packet == null) {
                LoggerFactory.getTraceLogger().error("TraficConsumePacketListener", "packet == null");
                return;
            }
            String data = packet.content;
            JSONArray contentJsons = new JSONArray(data);
            // Returning here also keeps the division below from dividing by zero.
            if(contentJsons.length() == 0){
            	LoggerFactory.getTraceLogger().error("TraficConsumePacketListener", "contentJsons.length() == 0");
                return;
            }
            // Integer division: msgLen 1000 over 3 entries gives 333 each. Entries that are not
            // objects still count in the divisor.
            int oneMessageLen = packet.msgLen/contentJsons.length();
            for (int index = 0; index < contentJsons.length(); index++) {
                JSONObject contentJson = contentJsons.optJSONObject(index);
                if (contentJson == null) {
                    continue;
                }
                String msgId = contentJson.optString("k", "unknown");
                // Stays "unknown" when noticeExt or biz is missing or is not valid JSON, because
                // the inner catch keeps this default.
                String bBId = "unknown";
                try {
                    String noticeExt = contentJson.optString("noticeExt");
                    JSONObject jsonObject = new JSONObject(noticeExt);
                    String biz = jsonObject.optString("biz");
                    JSONObject bizObj = new JSONObject(biz);
                    bBId = bizObj.optString("bBId", "unknown");
                } catch (Throwable excep) {
                }
                // This separate catch means a monitor failure skips only the current entry.
                try {
                    DataflowModel aDm = DataflowModel.obtain(DataflowID.AMNET_PUSH, msgId, 0L, oneMessageLen, bBId);
                    aDm.isUpload = false;
                    MonitorFactory.getMonitorContext().noteTraficConsume(aDm);
                } catch (Throwable excep) {
                }
            }
        } catch (Throwable excep) {
        }
    }
}
