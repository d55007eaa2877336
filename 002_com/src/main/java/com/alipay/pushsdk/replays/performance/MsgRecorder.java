/*
 * Reports message lifecycle states. Each record call builds a new MsgRecordPerformance with the
 * message key in param1, a state string from the constants below in param2, and LogUtil.bgState in
 * param3, plus a tunnel ext param and an optional "from". It then sets the subtype, uploads
 * through MonitorLoggerUtils and writes a debug log line. The NotifierInfo overload only extracts
 * the key and delegates.
 */
package com.alipay.pushsdk.replays.performance;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.monitor.MonitorLoggerUtils;
import com.alipay.pushsdk.data.MsgInfo;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * @ClassName MsgRecorder.java
 * @Description 消息生命周期日志上报
 */
public class MsgRecorder {

	// 接收到推送消息
	public static final String MSG_STATE_RECEIVED = "msg_st_rcvd";
	// 广播接收到消息
	public static final String MSG_STATE_RECEIVED_BROADCAST = "msg_st_rcvd_brdcst";
	// 主进程接收到消息
	public static final String MSG_STATE_RECEIVED_MAIN = "msg_st_rcvd_main";
	// 发送给主进程
	public static final String MSG_STATE_SENT_2_MAIN = "msg_st_snt_main";
	// 本地推送开关：OFF
	public static final String MSG_STATE_LOCAL_PUSH_OFF = "msg_st_loc_push_off";
	// 本地推送开关：ON
	public static final String MSG_STATE_LOCAL_PUSH_ON = "msg_st_loc_push_on";
	// Set Notification Sound：OFF
	public static final String MSG_STATE_LOCAL_SOUND_OFF = "msg_st_loc_snd_off";
	// Set Notification Sound：ON
	public static final String MSG_STATE_LOCAL_SOUND_ON = "msg_st_loc_snd_on";
	// Set Notification Vibrate：ON
	public static final String MSG_STATE_LOCAL_VIBRATE_ON = "msg_st_loc_vbrt_on";
	// Set Notification Vibrate：OFF
	public static final String MSG_STATE_LOCAL_VIBRATE_OFF = "msg_st_loc_vbrt_off";
	// 发送给同步模块
	public static final String MSG_STATE_SENT_SYNC = "msg_st_2_sync";

	// 通知被点击
	public static final String MSG_STATE_NOTIFICATION_CLICKED = "msg_st_noti_cliked";

	// 调用了展示通知栏的方法
	public static final String MSG_STATE_NOTIFICATION_BAR_CALL = "msg_st_noti_called";
	// 通知点击后已分发
	public static final String MSG_STATE_NOTIFICATION_CLICKED_DISPATCHED = "msg_st_noti_dspched";

	// 唯一性判断为真
	public static final String MSG_STATE_UNIQUE = "msg_st_unq_true";
	// 唯一性判断为假
	public static final String MSG_STATE_NOT_UNIQUE = "msg_st_unq_false";

	// 某一条消息被展示
	public static final String MSG_STATE_SOCIAL_SHOW = "msg_st_social_show";
	// 某一条消息不被展示
	public static final String MSG_STATE_SOCIAL_SHOW_NOT = "msg_st_social_show_not";
	// 消息确认状态
	public static final String MSG_STATE_ACKED = "msg_st_ackd";

	/**
	 * Logs and records nothing when notInfo or its MsgInfo is null; otherwise delegates with
	 * getMsgKey2.
	 */
	public static void record(NotifierInfo notInfo, String state, String from) {

		if (notInfo == null) {
			LogUtil.e("record noteInfo is null");
			return;
		}
		MsgInfo curInfo = notInfo.getMsgInfo();

		if (curInfo == null) {
			LogUtil.e("recordmsgInfo is null");
		} else {
			String msgkey2 = curInfo.getMsgKey2();
			record(msgkey2, state, from);
		}
	}

	public static void record(String msgKey2, String state, String from) {
		MsgRecordPerformance instance = new MsgRecordPerformance();
		instance.setParam1(msgKey2);
		instance.setParam2(state);
		instance.setParam3(String.valueOf(LogUtil.bgState));
		// Tunnel is 1 under amnet and 0 otherwise, matching the connection events.
		if (PushConnectConfig.getInstance().useAmnet) {// 标准长连接
			instance.setTunnel(1);
		} else {
			instance.setTunnel(0);
		}
		// "from" is added only when non-empty, so null or "" leaves it out.
		if (!TextUtils.isEmpty(from)) {
			instance.addExtParam("from", from);
		}

		// Subtype must be set here because this event type has no report method to set it.
		instance.setSubType(instance.getEventName());
		MonitorLoggerUtils.uploadPerfLog(instance);
		LogUtil.d("pmsg_replay " + instance.toString());
	}

}
