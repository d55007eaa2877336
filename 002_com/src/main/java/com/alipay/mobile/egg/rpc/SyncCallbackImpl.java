/*
 * Receives egg sync commands and messages: each command is reported as received and then at once
 * as handled, and each message is passed to a SyncMessageRunnable on the NORMAL executor of the
 * task schedule service. The runnable calls back into reportMsgReceived and
 * SaveVersionAndPullData, which stores the announced next version and, when asked, starts an
 * EggConfigRpcTask with the last saved version.
 */
package com.alipay.mobile.egg.rpc;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

import java.util.concurrent.Executor;

/**
 * SyncMpaasAdapter回调接口
 */
public class SyncCallbackImpl implements ISyncCallback {
    private static final int ACTION_PULL_DATA_BY_TAB = 1;
    private static final int ACTION_PULL_DATA = 2;
    private static int ACTION_SYNC_DATA = 0;

    /**
     * The fetch sends the saved current version, or 0 when none is stored, and starts before the
     * next version from the JSON is written; a stored version that is not a number makes parseLong
     * throw.
     */
    final void SaveVersionAndPullData(JSONObject jSONObject, boolean needPullData) {
        long lastVersion = 0;
        String lastVersionStr = EggHelper.getString("egg_config_version_pb");
        if (!StringUtils.isEmpty(lastVersionStr)) {
            lastVersion = Long.parseLong(lastVersionStr);
        }
        if (needPullData) {
            new EggConfigRpcTask().execute(new Long[]{Long.valueOf(lastVersion)});
        }
        // A null object, which comes from a message entry without data, leaves the stored next
        // version unchanged.
        if (jSONObject != null) {
            EggHelper.setString("egg_config_next_version_pb", jSONObject.getString("version"));
        }
        LoggerFactory.getTraceLogger().warn("EggMgr", "EggMgr sync pull,isImmediatelyPull " + needPullData);
    }

    private void reportCmdHandled(String userId, String bizType, String cmdId) {
        SyncServiceHelper.getInstance().reportCmdHandled(userId, bizType, cmdId);
    }

    private void reportCmdReceived(String userId, String bizType, String cmdId) {
        SyncServiceHelper.getInstance().reportCmdReceived(userId, bizType, cmdId);
    }

    final void reportMsgReceived(String userId, String bizType, String msgId) {
        SyncServiceHelper.getInstance().reportMsgReceived(userId, bizType, msgId);
    }

    private void updateBizSyncKey(String userId, String bizType, String bizSyncKey) {
    }

    public void onReceiveCommand(SyncCommand cmd) {
        reportCmdReceived(cmd.userId, cmd.biz, cmd.id);
        //收到后立即上报handled
        reportCmdHandled(cmd.userId, cmd.biz, cmd.id);
    }

    /**
     * Parsing is moved off the calling thread; the executor is looked up again for every message.
     */
    public void onReceiveMessage(SyncMessage syncMsg) {
        // 收到消息，在后台线程解析消息体，更新业务数据
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        Executor executor = taskScheduleService.acquireExecutor(ScheduleType.NORMAL);
        executor.execute(new SyncMessageRunnable(this, syncMsg));
    }
}
