/*
 * Processes one bill-category sync message on a worker thread. It pulls the payload out of the
 * message data and caches it for the current user, then reports the message as received through
 * the callback's sync service.
 */
package com.alipay.mobile.bill.home.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.bill.home.cate.CategoryOrderManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class ReceiveMessageTask implements Runnable {
    final BillCateSyncCallback callback;
    final SyncMessage message;

    ReceiveMessageTask(BillCateSyncCallback billCateSyncCallback, SyncMessage syncMessage) {
        this.callback = billCateSyncCallback;
        this.message = syncMessage;
    }

    public final void run() {
        LogCatLog.d("BillCateSyncCallback", "onReceiveMessage:  [ BillCateSyncCallback ] [ syncMessage=" + this.message + " ]");
        try {
            JSONArray messageArray = JSONArray.parseArray(this.message.msgData);
            LogCatLog.d("BillCateSyncCallback", "syncMessage.msgData: " + this.message.msgData);
            // Only the first array element is read, and its "pl" field is itself JSON text. For
            // example, if pl holds the text {"a":1}, payload is that object and payloadJson is
            // {"a":1} again.
            JSONObject payload = JSONObject.parseObject(messageArray.getJSONObject(0).getString("pl"));
            LogCatLog.d("BillCateSyncCallback", "get data: " + payload.toJSONString());
            CategoryOrderManager categoryOrderManager = this.callback.categoryOrderManager;
            String payloadJson = payload.toJSONString();
            // Nothing is cached when the manager has no user ID, but the message is still reported
            // below.
            if (!TextUtils.isEmpty(categoryOrderManager.userId) && !TextUtils.isEmpty(payloadJson)) {
                CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putString(categoryOrderManager.getCacheKey(), payloadJson);
            }
            LogCatLog.i("BillCateSyncCallback", "reportMsgReceived:");
            this.callback.syncService.reportMsgReceived(this.message.userId, this.message.biz, this.message.id);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("BillCateSyncCallback", (Throwable) e);
        }
    }
}
