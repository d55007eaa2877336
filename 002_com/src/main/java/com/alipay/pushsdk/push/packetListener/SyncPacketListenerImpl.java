/*
 * Turns sync packets into notifications. A packet of type 8 carries a JSON array of messages. Any
 * other type is read as a single JSON object, and only when single sync is enabled and its
 * commandType is 4. Each message becomes a NotifierInfo and is either broadcast at once with the
 * package's SHOW_NOTIFICATION action, or stored in DelayedPushMessageManager with an alarm when it
 * is due later. Only the single-message path replies to the server, with an ack on success or an
 * error response on any failure.
 */
package com.alipay.pushsdk.push.packetListener;

import android.content.Context;

import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PerMsgRecord;
import com.alipay.pushsdk.push.DelayedPushMessageManager;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.PushSettingInfo;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.replays.performance.MsgRecorder;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.PacketUtil;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncPacketListenerImpl implements PacketListener {
    private final PushManager pushManager;

    public SyncPacketListenerImpl(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
	public final void handlePacket(Packet packet) {

        final Context context = pushManager.context;

        DataHelper dataHelper = new DataHelper(context);
        DelayedPushMessageManager manager = DelayedPushMessageManager.getInstance(context);

        String data = packet.content;

        // 批量同步消息
        if (8 == packet.getType()) {

            try {
                JSONArray contentJsons = new JSONArray(data);
                // An empty array does nothing.
                if (contentJsons.length() > 0) {
                    for (int index = 0; index < contentJsons.length(); index++) {
                        // optJSONObject returns null for entries that are not objects, and those
                        // are skipped.
                        JSONObject contentJson = contentJsons.optJSONObject(index);
                        if (contentJson != null) {
                            NotifierInfo notiferInfo = DataHelper.parseNotifierInfo(contentJson, false);

                            // Each parsed batch message is recorded as received before the choice
                            // between showing and delaying it.
                            MsgRecorder.record(notiferInfo, "msg_st_rcvd", "sync");

                            boolean showOnReceive = true;
                            PerMsgRecord perMsg = new PerMsgRecord(context);
                            // Example: with delayToTime above 0 and the message neither recorded
                            // nor outdated, it is deferred. If it is recorded or outdated, or
                            // delayToTime is 0 or less, it is shown now.
                            if (notiferInfo.getDelayToTime() > 0 && !(perMsg.isRecorded(notiferInfo) || perMsg.isOutdated(notiferInfo))) {
                                showOnReceive = false;
                            }
                            if (showOnReceive) {
                                String action = context.getPackageName() + ".push.action.SHOW_NOTIFICATION";
                                dataHelper.sendNotifierBroadcast(notiferInfo, action);
                            } else {
                                LogUtil.d(
                                    "NotifierInfo received, msgId=" + notiferInfo.getMsgInfo().getMsgKey() + " delayTime="
                                    + TimeUtils.formatTimestamp(notiferInfo.getDelayToTime()));
                                // The alarm is started only when addMessage returns true, so a
                                // message it turns down gets no timer.
                                if (manager.addMessage(notiferInfo)) {
                                    manager.startCheckAlarmTimer2(1, notiferInfo.getDelayOffset(), notiferInfo);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException ends the whole batch, so no further entries are processed and no
                // reply is sent.
                LogUtil.printErr(e);
            }
        }
        // 单条同步消息
        else if (PushConnectConfig.getInstance().singleSyncEnabled) {

            // This parsed object serves only the commandType check and logging. The content is
            // parsed again below to build the message.
            JSONObject singlePacketJson = PacketUtil.toJsonObject(data);
            LogUtil.d("packet data " + singlePacketJson);

            if (singlePacketJson != null
                && 4 == singlePacketJson
                .optInt("commandType")) {
                if (pushManager == null) {
                    LogUtil.e("singleJsonProcess pushManager is null");
                    return;
                }
                try {
                    JSONObject contentJson = new JSONObject(data);
                    NotifierInfo notiferInfo = DataHelper.parseNotifierInfo(contentJson, false);

                    boolean showOnReceive = true;
                    PerMsgRecord perMsg = new PerMsgRecord(context);
                    if (notiferInfo.getDelayToTime() > 0 && !(perMsg.isRecorded(notiferInfo) || perMsg.isOutdated(notiferInfo))) {
                        showOnReceive = false;
                    }
                    if (showOnReceive) {
                        String action = context.getPackageName() + ".push.action.SHOW_NOTIFICATION";
                        dataHelper.sendNotifierBroadcast(notiferInfo, action);
                    } else {
                        LogUtil.d(
                            "NotifierInfo received, msgId=" + notiferInfo.getMsgInfo().getMsgKey() + " delayTime="
                            + TimeUtils.formatTimestamp(notiferInfo.getDelayToTime()));
                        if (manager.addMessage(notiferInfo)) {
                            manager.startCheckAlarmTimer2(1, notiferInfo.getDelayOffset(), notiferInfo);
                        }
                    }
                    // result is never false here, so reaching this point always sends a positive
                    // ack.
                    boolean result = true;
                    PushSettingInfo settingInfo = new PushSettingInfo(context);
                    NotificationPacketListenerImpl.sendAckResponse(notiferInfo, manager, settingInfo, result);
                } catch (Throwable excep) {
                    // Any Throwable, parse errors included, sends an error response instead of an
                    // ack.
                    NotificationPacketListenerImpl.sendErrorResponse(true);
                    LogUtil.printErr(excep);
                }
            }
        }
    }
}
