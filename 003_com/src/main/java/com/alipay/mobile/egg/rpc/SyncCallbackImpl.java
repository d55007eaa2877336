/*
 * Receives sync-channel commands and messages for the egg business. Commands are acknowledged at
 * once, as received and then as handled. Messages flagged as sync are processed on a NORMAL
 * scheduled executor, where the version in the message's "data" object is saved as the next config
 * version. An immediate RPC pull happens only when SaveVersionAndPullData gets isPull true, which
 * the message path never passes.
 */
package com.alipay.mobile.egg.rpc;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

public class SyncCallbackImpl implements ISyncCallback
{
    private static final int ACTION_PULL_DATA_BY_TAB = 1;
    private static final int ACTION_PULL_DATA = 2;
	private static final int ACTION_SYNC_DATA = 0;

    public SyncCallbackImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reads the stored current version, 0 when it is unset or empty, to send with a pull, then
     * records biz_data's "version" as the next version; a missing "version" stores null. The
     * stored value must parse as a long, otherwise Long.parseLong throws out of this method.
     */
    final void SaveVersionAndPullData(final JSONObject biz_data, final boolean isPull){
    	
		String temp = EggHelper.getString("egg_config_version");
		long lastRefreshTime = 0;
		if(!StringUtils.isEmpty(temp)){
			lastRefreshTime = Long.parseLong(temp);
		}
		if(isPull){
			new EggConfigRpcTask().execute(Long.valueOf(lastRefreshTime));
		}
		if(biz_data != null){
			String str = biz_data.getString("version");
			EggHelper.setString("egg_config_next_version", str);
		}
		LoggerFactory.getTraceLogger().warn("EggMgr", "EggMgr sync pull,isImmediatelyPull " + isPull);
    }
    private void reportCmdHandled(String userId, String biz, String commandMsgId) {
        SyncServiceHelper.getInstance().reportCmdHandled(userId, biz, commandMsgId);
    }

    private void reportCmdReceived(String userId, String biz, String commandMsgId) {
        SyncServiceHelper.getInstance().reportCmdReceived(userId, biz, commandMsgId);
    }


    final void reportMsgReceived(final String userId, final String bizId, final String msgId){
        SyncServiceHelper.getInstance().reportMsgReceived(userId, bizId, msgId);
    }
    private void updateBizSyncKey(String userId, String bizType, String syncKey) {
    }
    
    @Override
    public void onReceiveCommand(SyncCommand command) {
        // Received is reported before handled, both with the command's own id.
        reportCmdReceived(command.userId, command.biz, command.id);
        reportCmdHandled(command.userId, command.biz, command.id);
    }

    @Override
    public void onReceiveMessage(final SyncMessage message) {
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // The work moves off the sync callback's thread onto the shared NORMAL executor.
        taskScheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
	            if(message.isSync){
		            // A message without a "data" object passes null, so the next version is left
		            // unchanged.
		            SaveVersionAndPullData(message.getTemplateContentJson().getJSONObject("data"), false);
	            }
            }
        });
    }
}
