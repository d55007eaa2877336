/*
 * Eagerly created singleton wrapping LongLinkSyncService, which it looks up once in its
 * constructor; every method forwards to that service. It hard-codes the two biz codes UCHAT-CRN
 * and UCHAT-EMOTION when registering the biz and when attaching or detaching the callback, while
 * reports and key updates take the biz code from the caller.
 */
package com.alipay.mobile.emotion.manager;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

/**
 * 同步消息服务辅助类
 */
@SuppressWarnings("unchecked")
public class SyncServiceHelper {

    private static SyncServiceHelper instance = new SyncServiceHelper();
    private LongLinkSyncService longLinkSyncService;

    private SyncServiceHelper() {
        longLinkSyncService = (LongLinkSyncService) MicroServiceUtil.getExtServiceByInterface(LongLinkSyncService.class);
    }

    public static SyncServiceHelper getInstance() {
        return instance;
    }

    /**
     * 注册biz
     */
    public void register() {
        longLinkSyncService.registerBiz("UCHAT-CRN");
        longLinkSyncService.registerBiz("UCHAT-EMOTION");
    }

    /**
     * 注册同步回调
     * @param callback 同步回调类
     * @return 结果
     */
    public boolean registerSyncCallback(ISyncCallback callback) {
        // One callback serves both biz codes, so it has to dispatch on each message's biz itself,
        // as SyncCallbackImpl does; the result is always true.
        longLinkSyncService.registerBizCallback("UCHAT-CRN", callback);
        longLinkSyncService.registerBizCallback("UCHAT-EMOTION", callback);
        return true;
    }

    /**
     * SyncCallbackImpl calls this last, after the sync key update.
     */
    public void reportCmdHandled(String userId, String bizCode, String cmdId) {
        longLinkSyncService.reportCommandHandled(userId, bizCode, cmdId);
    }

    public void reportCmdReceived(String userId, String bizCode, String cmdId) {
        longLinkSyncService.reportCmdReceived(userId, bizCode, cmdId);
    }

    public void reportMsgReceived(String userId, String bizCode, String msgId) {
        longLinkSyncService.reportMsgReceived(userId, bizCode, msgId);
    }

    /**
     * 发送同步消息
     */
    public void sendMsg(final String destId, final String msgData) {
        longLinkSyncService.sendSyncMsg(destId, msgData);
    }

    /**
     * 反注册同步回调
     * @return 结果
     */
    public boolean unRegisterSyncCallback() {
        // Removes the callbacks for both codes and returns true in every case.
        longLinkSyncService.unregisterBizCallback("UCHAT-CRN");
        longLinkSyncService.unregisterBizCallback("UCHAT-EMOTION");
        return true;
    }

    /**
     * Sets the sync key for the given user and biz. SyncCallbackImpl passes the command's key.
     */
    public void updateBizSyncKey(String userId, String bizCode, String uchatEmotionBizSyncKey) {
        longLinkSyncService.updateBizSyncKey(userId, bizCode, uchatEmotionBizSyncKey);
    }

}
