/*
 * Turns notification packets into shown, delayed or sync-forwarded messages and acknowledges them
 * to the server. handlePacket accepts packets that have content, are not type 8 and pass
 * PacketTypeAndIDFilter(4, 13) with a JSON result. It parses that JSON into a NotifierInfo, then
 * either queues it with DelayedPushMessageManager or shows it at once. A message with both a key
 * and sync data goes to Sync2PushMsgReceiverImpl and gets no ack here. Other messages go through
 * sendAckResponse, which sends a type-4 packet with code 200, or falls back to sendErrorResponse's
 * 403 packet when building or sending fails.
 */
package com.alipay.pushsdk.push.packetListener;

import android.text.TextUtils;

import com.alipay.pushsdk.data.MsgInfo;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PerMsgRecord;
import com.alipay.pushsdk.push.DelayedPushMessageManager;
import com.alipay.pushsdk.push.PacketTypeAndIDFilter;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.PushSettingInfo;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.replays.performance.MsgRecorder;
import com.alipay.pushsdk.sync.Sync2PushMsgReceiverImpl;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.NotificationUtils;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONObject;

/**
 * 消息通知
 */
public class NotificationPacketListenerImpl implements PacketListener{
	/**
	 * Static and reassigned by every constructor, so the static ack helpers use the manager of the
	 * most recently built instance.
	 */
	private static PushManager pushManager = null;
	/**
	 * Asked through isRecorded and isExpired to choose between delaying a message and showing it
	 * now.
	 */
	private PerMsgRecord perMsgRecord = null;

	public NotificationPacketListenerImpl(PushManager pushManager) {
        NotificationPacketListenerImpl.pushManager = pushManager;
		perMsgRecord = new PerMsgRecord(NotificationPacketListenerImpl.pushManager.context);
	}

	/**
	 * When notifications are disabled in settings, no response of any code is sent and the
	 * delayed-message check below is skipped too. disableAlarm is passed unchanged to sendPacket.
	 */
	public static void sendAckResponse(NotifierInfo noteInfo, DelayedPushMessageManager dpmmInstance, PushSettingInfo settingInfo, boolean disableAlarm){
		if(!settingInfo.isNotifyEnabled()){//不需要发送响应
			LogUtil.d("ack response return cause notifiy state is off");
			return;
		}
		
		// 构造发给服务器的收到确认包
		Packet respPacket;
		LogUtil.d("ack response start");
		try {
			respPacket = PacketFactory.create(PushManager.getPacketVersion());
			respPacket.setType(4);
			respPacket.compressFlag = 1;
		} catch (Exception e) {
			// A packet that cannot be created is answered through sendErrorResponse, which calls
			// PacketFactory again for the 403 packet.
			sendErrorResponse(disableAlarm);
			LogUtil.printErr(e);
			return ;
		}

		try{
			JSONObject dataResp = new JSONObject();
			// userId is read without a null check. A null userId throws here, and the catch below
			// then sends the 403 response.
			if(pushManager.userId.length() > 0){
				dataResp.put("userId", pushManager.userId);
			}else{
				dataResp.put("userId", "");
			}

			MsgInfo msgInfo = noteInfo.getMsgInfo();
			if(msgInfo != null) {
				dataResp.put("k", msgInfo.getMsgKey());
			}
			dataResp.put("bt", noteInfo.getBizType());

			// commandType and commandVersion are added only when useAmnet is set.
			if(PushConnectConfig.getInstance().useAmnet){
				dataResp.put("commandType", 104);
				dataResp.put("commandVersion", 4);
			}


			dataResp.put("rc", 200); //响应码
			dataResp.put("ns", NotificationUtils.getNotificationStatus()); //通知设置状态

			respPacket.setContent(dataResp.toString());
			LogUtil.d("processPacket() respPacket will be sent. dataResp:" + dataResp.toString());
			
			// 将这个消息响应发出去
			pushManager.connection.sendPacket(respPacket, disableAlarm);
			// Recorded as acked only after sendPacket returns without throwing. Any exception in
			// building or sending jumps to the 403 path instead.
			MsgRecorder.record(noteInfo, "msg_st_ackd", "push");

		}catch(Exception e){
			sendErrorResponse(disableAlarm);
			LogUtil.printErr(e);
		}

		// 触发延迟消息的检查
		if (!dpmmInstance.isEmpty()) {
			// Runs after both the success path and the 403 path, so pending delayed messages are
			// checked whenever an ack was attempted.
			dpmmInstance.tryTriggerNotify();
		}
		
	}
	
	/**
	 * Sends a 403 response with the notification status and no message key or userId. Every
	 * failure, including a missing manager or connection, is caught and only logged.
	 */
	public static void sendErrorResponse(boolean disableAlarm){
		try {
			// 响应一个403错误包
			JSONObject dataResp = new JSONObject();
			dataResp.put("rc", 403);
			dataResp.put("ns", NotificationUtils.getNotificationStatus()); //通知设置状态
			Packet respPacket = PacketFactory.create(PushManager.getPacketVersion());
			respPacket.setType(4);
			respPacket.compressFlag = 1;
			respPacket.setContent(dataResp.toString());		
	
			LogUtil.d("responseWithError. dataResp:" + dataResp.toString());
	
			pushManager.connection.sendPacket(respPacket, disableAlarm);
		} catch (Throwable e) {
			LogUtil.printErr(e);
		}
	}

	@Override
	public final void handlePacket(Packet packet) {
		if(packet == null){
			return ;
		}
		boolean usePushMsg = true;
		if(TextUtils.isEmpty(packet.content)){
			usePushMsg = false;
		}
		if(8 == packet.getType()){
			usePushMsg = false;
		}
		if(usePushMsg == true){
			PacketTypeAndIDFilter filter = new PacketTypeAndIDFilter(4, 13);
			JSONObject json = null;
			if(filter.accepts(packet) == false){
				usePushMsg = false;
			}else{
				json = filter.result;
				if(json == null){
					LogUtil.e("json is null");
					usePushMsg = false;
				}
			}
			if(usePushMsg == true){
				PushCtrlConfiguration.setLastActiveTime( System.currentTimeMillis() );
				this.pushManager.updateLastPacketTime(System.currentTimeMillis());

				DataHelper dataHelper = new DataHelper(this.pushManager.context);
				DelayedPushMessageManager dpmm = DelayedPushMessageManager.getInstance(this.pushManager.context);
				NotifierInfo noteInfo = DataHelper.parseNotifierInfo(json, false);
				// JSON that does not yield a NotifierInfo ends handling here, with no notification
				// and no ack.
				if(noteInfo == null) {
					LogUtil.e("noteInfo is null");
					return ;
				}else{
					MsgRecorder.record(noteInfo, "msg_st_rcvd", "push");
				}
	
	            if (noteInfo == null) {
	                LogUtil.d("updateLastnotificationId noteInfo of dataHelper is null");
	            } else {
	                // The same delay condition as below decides whether the last notification id
	                // is updated. Exceptions here are only logged, so delivery continues.
	                try {
	                    // Check Delay
	                    if (noteInfo.getDelayToTime() > 0 && !perMsgRecord.isRecorded(noteInfo) && !perMsgRecord.isExpired(noteInfo)) {
	                        LogUtil.d("do updateLastnotificationId.");
	                        dataHelper.updateLastNotificationId(noteInfo, noteInfo.getMsgInfo());
	                    } else {
	                        LogUtil.d("not updateLastnotificationId!");
	                    }
	                } catch (Throwable e) {
	                    LogUtil
	                            .printErr(e);
	                }
	            }

	
				// A message is delayed only when delayToTime is positive, it is not yet recorded
				// and it has not expired. Everything else, including delayToTime 0, is shown
				// immediately.
				if (noteInfo.getDelayToTime() > 0 && !perMsgRecord.isRecorded(noteInfo) && !perMsgRecord.isExpired(noteInfo)) {
					LogUtil.d("NotifierInfo received, msgId=" + noteInfo.getMsgInfo().getMsgKey() + " delayTime="
							+ TimeUtils.formatTimestamp(noteInfo.getDelayToTime()));
					// The check alarm is started only when addMessage returns true for this
					// message.
					if (dpmm.addMessage(noteInfo)) {
						dpmm.startCheckAlarmTimer2(1, noteInfo.getDelayOffset(), noteInfo);
					}
				} else {
					dataHelper.showNotification(noteInfo, this.pushManager.context.getPackageName() +
							".push.action.SHOW_NOTIFICATION");
				}
	
				PushSettingInfo settingInfo = new PushSettingInfo(this.pushManager.context);
	
				boolean syned = false;
				// Both the message key and sync data must be non-empty for the sync hand-off. The
				// hand-off suppresses the ack below and checks delayed messages only if
				// notifications are enabled.
				if (!TextUtils.isEmpty(noteInfo.getMsgInfo().getMsgKey()) && !TextUtils.isEmpty(noteInfo.getSyncData())) {
					LogUtil.d("push2sync have sync msg send to sync");
					// 将消息交给sync处理
					Sync2PushMsgReceiverImpl.sendMsgToSync(this.pushManager.context,
							noteInfo.getMsgInfo().getMsgKey(), noteInfo.getSyncData());
					syned = true;
					MsgRecorder.record(noteInfo, "msg_st_2_sync", "push");
					if(settingInfo.isNotifyEnabled()) {
						if (!dpmm.isEmpty()) {
							dpmm.tryTriggerNotify();
						}
					}
				}
				
				if(!syned){
					sendAckResponse(noteInfo, dpmm, settingInfo, false);		
				}
				return ;
			}
		}

	}
}
