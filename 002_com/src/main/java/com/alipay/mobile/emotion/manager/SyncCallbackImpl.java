/*
 * Handles sync commands and messages for two business channels pushed by the long-link sync
 * service. Commands are acknowledged straight away. Messages are processed on a NORMAL-type
 * executor from the task schedule service: emotion messages set flags in CustomEmotionDataManager,
 * CRN messages may store a "new" marker in StorageHelper, and the message is then reported as
 * received.
 */
package com.alipay.mobile.emotion.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class SyncCallbackImpl implements ISyncCallback {
	/**
	 * 处理自定义表情新增
	 * @param syncMessage
	 */
	final void handleCustomEmotion(SyncMessage syncMessage ) {
		// The raw payload is logged first; an empty payload changes nothing.
		LoggerFactory.getTraceLogger().info("EMOTION_LOG", "handle sync message :"+syncMessage.msgData);
		if (StringUtils.isEmpty(syncMessage.msgData)) {
			return;
		}

		// Only flags are set: a sync command was received and custom-emotion sync is marked
		// unfinished; the payload content is not parsed.
		CustomEmotionDataManager.setGetSyncCmd(true);
		CustomEmotionDataManager.setSyncCusemotionEnd(false);
	}


	/**
	 * 新的crn表情包上架做提醒
	 * @param syncMessage
	 */
	final void handleNewFlag(SyncMessage syncMessage ) {
		// msgData is a JSON array, and each element's "pl" field is itself a JSON string that is
		// parsed a second time.
		JSONArray array = JSON.parseArray(syncMessage.msgData);
		for(int i = 0; i< array.size(); i++){
			JSONObject tempJson = (JSONObject) array.get(i);
			JSONObject playLoadJson = JSON.parseObject(tempJson.getString("pl"));
			// Entries with no type, or a type other than 1, are skipped.
			if(!playLoadJson.containsKey("type") || 1 != playLoadJson.getIntValue("type")){
				continue;
			}

			// One matching entry with data "new" is enough; for [{type 2}, {type 1, data "new"}]
			// the first is skipped and the second stores store_new = "true".
			if(playLoadJson.containsKey("data") && "new".equals(playLoadJson.getString("data"))){
				StorageHelper.setString("store_new", "true");
			}
		}
	}
	
	final void reportMsgReceived(String userId, String biz, String msgId) {
		SyncServiceHelper.getInstance().reportMsgReceived(userId, biz, msgId);
	}
	
	private void reportCmdReceived(String userId, String biz, String cmdId) {
		SyncServiceHelper.getInstance().reportCmdReceived(userId, biz, cmdId);
	}
	
	private void updateBizSyncKey(String userId, String biz, String syncKey) {
		SyncServiceHelper.getInstance().updateBizSyncKey(userId, biz, syncKey);
	}

	private void reportCmdHandled(String userId, String biz, String cmdId) {
		SyncServiceHelper.getInstance().reportCmdHandled(userId, biz, cmdId);
	}
	
	@Override
	public void onReceiveCommand(SyncCommand syncCommand) {
		// Reported in order: received, then the sync key set to the command id, then handled.
		reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
		updateBizSyncKey(syncCommand.userId, syncCommand.biz, syncCommand.id);
		reportCmdHandled(syncCommand.userId, syncCommand.biz, syncCommand.id);
	}

	@Override
	public void onReceiveMessage(final SyncMessage message) {
		// The work moves off the callback thread onto an executor obtained through the framework
		// service lookup.
		TaskScheduleService taskService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
			public void run() {
				try {
					if(message != null){
						if("UCHAT-EMOTION".equals(message.biz)) {
							handleCustomEmotion(message);
						}else if("UCHAT-CRN".equals(message.biz)){
							handleNewFlag(message);
						}
						// Messages from any other biz are still reported as received.
						reportMsgReceived(message.userId, message.biz, message.id);
					}
				} catch (Exception e) {
					// Any Exception, including JSON parse errors, is logged and swallowed, and in
					// that case the message is not reported as received.
					LoggerFactory.getTraceLogger().error("EmotionSyc", e);
				}
			}
		});
	}


}
