package com.alipay.mobile.rome.pushservice.integration;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.rome.pushservice.integration.db.BizMsgStore;
import com.alipay.mobile.rome.pushservice.integration.db.MergeMsgStore;
import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.replays.performance.MsgRecorder;

/**
 * Receives the click and delete intents of the notices that PushNotifier posts. The action is
 * "alipay.pushservice.action.CLICK" or ".DELETE" followed by the msgId. Either way the stored rows
 * behind the notice are dropped, so later merges no longer count it. A click also reports the
 * message as opened and opens push_data through the scheme service, or the app itself when there
 * is none.
 */
public class PushDistributerService extends IntentService {
    public static final String TAG = "AlipayPush_" + PushDistributerService.class.getSimpleName();

    public PushDistributerService() {
        super("PushDistributerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        String msgId = intent.getStringExtra("push_key");
        String noticeId = intent.getStringExtra("push_noticeId");
        String pushType = intent.getStringExtra("push_type");
        LoggerFactory.getTraceLogger().info(TAG, "onHandleIntent action=" + action + ", noticeId=" + noticeId + ", type=" + pushType);
        try {
            clearStoredMsgs(intent, noticeId, pushType);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "clearStoredMsgs: " + e);
        }
        if (action.startsWith("alipay.pushservice.action.CLICK")) {
            AliPushInterface.activeReport(this, msgId, "");
            MsgRecorder.record(msgId, MsgRecorder.MSG_STATE_NOTIFICATION_CLICKED_DISPATCHED, null);
            openData(intent.getStringExtra("push_data"));
        }
    }

    private void clearStoredMsgs(Intent intent, String noticeId, String pushType) {
        if ("push_type_merge".equals(pushType) && !TextUtils.isEmpty(noticeId)) {
            MergeMsgStore.getInstance().deleteByNoticeId(noticeId);
        } else if ("push_type_biz".equals(pushType)) {
            String bizId = intent.getStringExtra("push_type_biz_id");
            String subBizId = intent.getStringExtra("push_type_biz_sub_id");
            String userId = getLoginUserId();
            if (TextUtils.isEmpty(bizId) || TextUtils.isEmpty(userId)) {
                return;
            }
            BizMsgStore store = BizMsgStore.getInstance();
            // A notice merged by bizId stands for every subBizId of it; any other stands for its
            // own subBizId.
            if (intent.getBooleanExtra("push_type_m_biz_id", false)) {
                for (String sbId : store.querySubBizIds(bizId, userId)) {
                    store.deleteMsgs(bizId, sbId, userId);
                }
            } else if (!TextUtils.isEmpty(subBizId)) {
                store.deleteMsgs(bizId, subBizId, userId);
            }
        }
    }

    static String getLoginUserId() {
        AccountService accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AccountService.class.getName());
        return accountService != null ? accountService.getCurrentLoginUserId() : null;
    }

    private void openData(String data) {
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        if (!TextUtils.isEmpty(data) && schemeService != null) {
            schemeService.process(Uri.parse(data));
            return;
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
    }
}
