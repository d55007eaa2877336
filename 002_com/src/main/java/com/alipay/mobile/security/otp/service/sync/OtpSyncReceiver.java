/*
 * Receives long-link sync messages for the "FACEPAY-MODEL-SYNC" business and hands each one to a
 * SyncMessageTask on the background executor. A single shared instance registers itself with
 * LongLinkSyncService through register and is removed by unregister; the service is looked up once
 * and cached. After submitting a message, it acknowledges receipt to the service whether or not
 * submission succeeded.
 */
package com.alipay.mobile.security.otp.service.sync;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class OtpSyncReceiver implements ISyncCallback {
    /**
     * Lazily created singleton; getOtpSyncInstance locks on the class while creating it, so
     * concurrent callers get one instance.
     */
    private static OtpSyncReceiver instance = null;
    private LongLinkSyncService service;

    private OtpSyncReceiver() {
    }

    public static OtpSyncReceiver getOtpSyncInstance() {
        synchronized(OtpSyncReceiver.class) {
            if(instance == null) {
                instance = new OtpSyncReceiver();
            }

            return instance;
        }
    }

    public LongLinkSyncService obtainLongLinkSyncService() {
        // Looks the service up through MicroServiceUtil on first use and caches it; a null result
        // is looked up again on the next call.
        if(this.service == null) {
            this.service = (LongLinkSyncService)MicroServiceUtil.getExtServiceByInterface(LongLinkSyncService.class);
        }

        return this.service;
    }

    /**
     * Sync commands are ignored; only messages are processed.
     */
    public void onReceiveCommand(SyncCommand command) {
    }

    public void onReceiveMessage(SyncMessage message) {
        LogUtil.info("otp_OtpSyncReceiver", LogUtil.KEY_BIZ_PREFIX + "onReceiveMessage,syncMessage  =  " + message);
        this.processSyncMsg(message);
    }

    public void processSyncMsg(SyncMessage message) {
        if(message == null) {
            LogUtil.info("otp_OtpSyncReceiver", "process syncMsg is null");
        } else {
            LongLinkSyncService longLinkSyncService = this.obtainLongLinkSyncService();
            // Without the service, the message is neither processed nor acknowledged.
            if(longLinkSyncService == null) {
                LogUtil.info("otp_OtpSyncReceiver", "longLinkSyncService is null");
            } else {
                LogUtil.info("otp_OtpSyncReceiver", "syncMessage = " + message);

                try {
                    BackgroundExecutor.execute(new SyncMessageTask(this, message));
                } catch (Exception e) {
                    LogUtil.error("otp_OtpSyncReceiver", e);
                } finally {
                    // The finally block acknowledges the message even if execute throws. It does
                    // so as soon as the task is queued, before the task has run.
                    longLinkSyncService.reportMsgReceived(message.userId, message.biz, message.id);
                }

            }
        }
    }

    public void register() {
        LogUtil.info("otp_OtpSyncReceiver", "开始register sync biz FACE2FACE_PAY_MODEL_MSG");
        LongLinkSyncService longLinkSyncService = this.obtainLongLinkSyncService();
        if(longLinkSyncService != null) {
            LogUtil.info("otp_OtpSyncReceiver", "开始执行registerCallback");
            // This biz name must match the one SyncMessageTask checks, or every delivered message
            // is rejected there.
            longLinkSyncService.registerBizCallback("FACEPAY-MODEL-SYNC", this);
        }

    }

    public void unregister() {
        LogUtil.info("otp_OtpSyncReceiver", "开始 unregister sync biz FACE2FACE_PAY_MODEL_MSG");
        LongLinkSyncService longLinkSyncService = this.obtainLongLinkSyncService();
        if(longLinkSyncService != null) {
            LogUtil.info("otp_OtpSyncReceiver", "开始执行unregisterBizCallback");
            longLinkSyncService.unregisterBizCallback("FACEPAY-MODEL-SYNC");
        }

    }
}
