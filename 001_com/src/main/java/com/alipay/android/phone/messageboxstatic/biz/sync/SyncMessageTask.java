/*
 * Processes one pushed sync message in one of two ways, chosen by its biz field. For
 * "BILL-PAYHELPER" it reads a refresh flag from the payload, saves it through MsgboxInfoService,
 * and notifies observers when a refresh is needed. For any other biz it turns the payload into
 * MsgboxModel items with SyncProcessor.extractMessages. It then hands them to the owning
 * processor's message store and runs both overdue passes in that order. Its only state is the two
 * references given to the constructor.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.android.phone.messageboxstatic.api.model.MsgboxModel;
import com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.List;

/**
 * 处理一条同步消息：BILL-PAYHELPER 更新账单菜单标记，其他业务提取并保存消息
 */
final class SyncMessageTask implements Runnable {
    /**
     * Owning processor whose messageStore and overdueService fields are read directly in the
     * non-bill branch.
     */
    final SyncProcessor syncProcessor;

    /**
     * Message being handled: biz picks the branch, msgData carries the JSON array payload, and
     * userId and id are only logged.
     */
    final SyncMessage syncMessage;

    /**
     * Only stores the two references; all work happens in run, on whatever thread executes this
     * Runnable.
     */
    SyncMessageTask(SyncProcessor paymentDataTask, SyncMessage msg) {
        syncProcessor = paymentDataTask;
        syncMessage = msg;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Stays null when the application context is missing or the lookup finds nothing, and the
        // check below then only logs an error.
        MsgboxInfoService msgboxInfoService = null;
        LoggerFactory.getTraceLogger().info(
                SyncProcessor.class.getName(),
                "process syncMsg" + syncMessage.msgData);

        // An exact string match sends the message to the bill-menu branch; any other biz value is
        // handled as ordinary message-box content.
        if (StringUtils.equals(syncMessage.biz, "BILL-PAYHELPER")) {
            LoggerFactory.getTraceLogger().info(
                    SyncProcessor.class.getName(),
                    "receive update menu msg");
            String msgData = syncMessage.msgData;
            LogCatUtil.debug("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler",
                    "handleBillMenuSyncMsg() syncData=" + msgData);
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                    .getMicroApplicationContext();
            if (microApplicationContext != null) {
                msgboxInfoService = (MsgboxInfoService) microApplicationContext
                        .getExtServiceByInterface(MsgboxInfoService.class.getName());
            }
            if (msgboxInfoService == null) {
                LogCatUtil.error("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler",
                        "MsgboxInfoService is null");
            } else {
                // Example: msgData [{"pl":"{\"refreshPH\":\"Y\"}"}] gives pl as a string that is
                // parsed a second time, so needUpdate is true. An empty array or a missing key
                // throws, and the catch below logs it and saves nothing.
                try {
                    // refreshPH == "Y" 表示账单菜单需要刷新
                    boolean needUpdate = StringUtils.equals(JSON.parseObject(JSONArray.parseArray(msgData)
                            .getJSONObject(0).getString("pl")).getString("refreshPH"), "Y");
                    // The flag is saved whatever its value, so a payload without "Y" stores false.
                    boolean saved = msgboxInfoService.saveBillMenuNeedUpdate(needUpdate);
                    // Observers are notified only when a refresh is needed and the save reported
                    // success.
                    if (needUpdate && saved) {
                        MsginfoObservableServiceImpl.notifyIfCurrentApptype("BILL-PAYHELPER");
                    }
                } catch (Exception e) {
                    LogCatUtil.error("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler",
                            "handleBillMenuSyncMsg()", e);
                }
            }
        } else {
            // Returns null for blank data, otherwise a list that leaves out items that could not
            // be parsed or were rejected.
            final List<MsgboxModel> templateModels = SyncProcessor.extractMessages(syncMessage.msgData);
            if (templateModels == null
                    || templateModels.isEmpty()) {
                LoggerFactory.getTraceLogger().info(
                        SyncProcessor.class.getName(),
                        "message extract result is null");
            }
            // A null or empty result ends the task here, so nothing is stored, no overdue pass
            // runs and the closing log line is skipped.
            if (templateModels == null
                    || templateModels.isEmpty()) {
                LoggerFactory.getTraceLogger().info(
                        SyncProcessor.class.getName(),
                        "can process msg size is empty! exit");
                return;
            }
            LoggerFactory.getTraceLogger().info(
                    SyncProcessor.class.getName(),
                    "messages are : " + templateModels);

            // Messages are stored before the overdue passes run, so those passes run after the new
            // items have been saved.
            syncProcessor.messageStore.handleSyncMessages(templateModels, syncMessage.biz);
            syncProcessor.overdueService.triggerMsgInfoOverdue();
            syncProcessor.overdueService.triggerReadMsgOverdue();
        }

        // Reached after the bill branch, whether or not the save succeeded, and after a successful
        // store in the other branch.
        LoggerFactory.getTraceLogger().info(
                SyncProcessor.class.getName(),
                "reportMsgReceived ：" +
                        " syncMessage.userId = " + syncMessage.userId +
                        " , syncMessage.biz " + syncMessage.biz +
                        ", syncMessage.id" + syncMessage.id);
    }

}
