/*
 * Base sync callback that turns a message body into a list of Bundles and leaves delivery to
 * subclasses through onParamsParsed. parseMessage expects a JSON array whose items carry a "pl"
 * field holding a JSON object encoded as a string; each such object becomes one Bundle of string
 * values.
 */
package com.alipay.mobile.security.msgcenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于解析Sync消息的类
 */
public abstract class SecurityMsgParseBaseSyncCallback implements ISyncCallback{
    
    private String TAG = "SecurityMsgParseBaseSyncCallback";
    /**
     * 消息解析的方法
     * @param messageData
     * @return
     */
    public List parseMessage(String messageData) {

        LoggerFactory.getTraceLogger().info(TAG, "[parseMessage]" + messageData);

        List securityMsgList = new ArrayList();

        try {
            JSONArray msgArray = JSONArray.parseArray(messageData);
            // If parsing yields null, the length is 0 and an empty list is returned.
            int arrayLength = msgArray == null ? 0 : msgArray.size();
            for (int i = 0; i < arrayLength; i++) {

                JSONObject itemObject = msgArray.getJSONObject(i);
                // Items whose "pl" is missing or null are skipped. For example,
                // [{"pl":"{\"a\":1}"},{"x":2}] yields one Bundle with a="1".
                JSONObject msgPayloadObject = JSONObject.parseObject(itemObject.getString("pl"));
                if (msgPayloadObject == null) {
                    continue;
                }

                Bundle securityMsgObject = new Bundle();
                for (String key :msgPayloadObject.keySet()){
                    String value = msgPayloadObject.getString(key);
                    securityMsgObject.putString(key, value);
                }
                securityMsgList.add(securityMsgObject);
            }
        } catch (JSONException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "sync消息解析出现Json异常！");
        }
        return securityMsgList;
    }
    
    public abstract void onParamsParsed(String bizKey, Bundle params);

}
