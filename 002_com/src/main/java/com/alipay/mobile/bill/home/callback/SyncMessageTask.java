/*
 * Processes one sync message. msgData is parsed as a JSON array, and the first element's "pl"
 * string is parsed as a JSON object. That object is stored in the serialized form under the user's
 * category-order cache key, and the message is then acknowledged to the sync service. Any
 * exception is logged and skips the remaining steps, so a message that fails to parse is neither
 * cached nor acknowledged.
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

final class SyncMessageTask implements Runnable {
    final BillCateSyncCallback callback;
    final SyncMessage message;

    SyncMessageTask(final BillCateSyncCallback cb, final SyncMessage syncMessage) {
        callback = cb;
        message = syncMessage;
    }

    public final void run() {
    	LogCatLog.d("BillCateSyncCallback", "onReceiveMessage: "+" [ BillCateSyncCallback ]" +
                " [ syncMessage=" + message + " ]");
    	try{
    		JSONArray jsonArray = JSONArray.parseArray(message.msgData);
            LogCatLog.d("BillCateSyncCallback", "syncMessage.msgData: "+message.msgData);
            // Only the first array element is read; any further elements are ignored.
            JSONObject jsonObj=jsonArray.getJSONObject(0) ;
            //pl内容
            String plStr = jsonObj.getString("pl") ;
            JSONObject plJson=JSONObject.parseObject(plStr);
            LogCatLog.d("BillCateSyncCallback", "get data: "+plJson.toJSONString());
            //存储plJson
            CategoryOrderManager manager = callback.categoryOrderManager;
            String plData = plJson.toJSONString();
            // Without a user id nothing is cached, but the acknowledgement below still runs.
            if (!TextUtils.isEmpty(manager.userId) && !TextUtils.isEmpty(plData)) {
                CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putString(manager.getCacheKey(), plData);
            }
    		//callback the data received
            LogCatLog.i("BillCateSyncCallback", "reportMsgReceived:");
            // The acknowledgement is keyed by the user id, biz and id carried in the message
            // itself, not by the manager's user id.
            callback.syncService.reportMsgReceived(message.userId, message.biz, message.id);
    	}catch(Exception e){
    		LoggerFactory.getTraceLogger().error("BillCateSyncCallback", e);
    	}
    }
}
