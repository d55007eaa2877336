/*
 * Marks messages still stuck in the sending state as failed, once per process, on a background
 * executor from the task schedule service, then sends a fail event for each one. The sending list
 * is read before the bulk update so the events can name the messages that changed.
 */
package com.alipay.mobile.chatsdk.db.init;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.msg.MsgEventDispatch;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.List;

public class ChatDbMsgStatus {
	final static String LOGTAG = "chatsdk_" + ChatDbMsgStatus.class.getSimpleName();
	private volatile static boolean isRepaired = false;
	public static void repairMsgStatus() {
		LogUtilChat.d(LOGTAG, "repairMsgStatus: [ set msg status sending to fail ] ");
		synchronized (ChatDbMsgStatus.class) {
			// The check and set share one lock, so only the first caller schedules the repair. The
			// flag is set before the work runs and is never reset, so a failed repair is not
			// retried.
			if (isRepaired) {
				LogUtilChat.i(LOGTAG, "repairMsgStatus: [ already repaired ] ");
				return;
			} else {
				isRepaired = true;
			}
		}

		TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {

			@Override
			public void run() {
				List<ChatMessage> result = ChatMsgDbManager.getInstance().chatQuerySendingMsg();
				if (result != null && result.size() > 0) {
					int suc = ChatMsgDbManager.getInstance().chatClearAllMsgSendigStatusToFail();
					// A negative count is treated as failure, and then no fail events are sent.
					if (suc < 0) {
						LogUtilChat.e(LOGTAG, "repairMsgStatus: [ failed: set msg status sending to fail ] ");
					} else {
						for (ChatMessage msg : result) {
							MsgEventDispatch.getInstance().dispathMsgStatus(msg.appId, String.valueOf(msg.mId), "fail");
						}
					}
				}
			}
		});
	}
}
