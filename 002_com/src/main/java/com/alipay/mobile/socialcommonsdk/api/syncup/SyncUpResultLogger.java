/*
 * Logs each upstream send result that the sync service reports, as business key, message id and
 * state, and does nothing else.
 */
package com.alipay.mobile.socialcommonsdk.api.syncup;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback.SyncUpState;

/**
 * 主要记录发送到服务端的情况，成功还是失败
 */
final class SyncUpResultLogger implements ISyncUpCallback {
    SyncUpResultLogger() {
    }

    /**
     * The first string is logged as the business key and the second as the message id.
     */
    public final void onSyncUpResult(String str, String str2, ISyncUpCallback.SyncUpState syncUpState) {
        SocialLogger.info("cm", new StringBuilder("onSyncUpResult: biz = ").append(str).append(" msgId= ").append(str2).append("  state=").append(syncUpState.toString()).toString());
    }
}
