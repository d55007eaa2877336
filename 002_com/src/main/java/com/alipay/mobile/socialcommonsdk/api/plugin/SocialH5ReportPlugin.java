/*
 * Handles the chat report action: it decrypts the page's customeValue with the storage encryption
 * helper, parses the result as JSON and starts the report app with selected fields and the stored
 * list of checked messages. The list and the last bridge context are shared state. handleEvent
 * stores the context, and getReportMsg replaces the list and sends its object back through that
 * context. The plugin joins the event bus in onInitialize and leaves it in onRelease. A report
 * started before any getReportMsg call carries a null list.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;

import java.io.Serializable;

public class SocialH5ReportPlugin implements H5Plugin
{
    /**
     * Set only by getReportMsg; it is null until then and is cast to Serializable when the bundle
     * is built.
     */
    private Object checkedItemList;
    /**
     * Holds the most recent context given to handleEvent, so getReportMsg replies to the latest
     * caller only.
     */
    private H5BridgeContext bridgeContext;

    public SocialH5ReportPlugin()
    {
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter)
    {
        h5EventFilter.addAction("APSocialNebulaPlugin.reportChatMessages");
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext)
    {
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context)
    {
        // The context is stored before the deprecation check, so even a rejected call replaces it.
        this.bridgeContext = context;
        final String action = event.getAction();
        if (JsPluginInterceptor.getInstance().isActionDeprecated(event)){
            return false;
        }
        final JSONObject param = event.getParam();
        // Any failure in decrypting, parsing or starting the app returns false after one log line.
        try{
            Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
            String customVal = param.getString("customeValue");
            String originStr = TaobaoSecurityEncryptor.decrypt(applicationContext, customVal);
            // This uses org.json, not fastjson; optString gives an empty string for a missing key.
            org.json.JSONObject customJSON = new org.json.JSONObject(originStr);
            // 举报聊天消息:带上勾选的消息列表启动举报应用
            if (TextUtils.equals("APSocialNebulaPlugin.reportChatMessages", action)) {
                Bundle bundle = new Bundle();
                bundle.putString("kPrivateMessageEditModel", customJSON.optString("kPrivateMessageEditModel"));
                bundle.putString("tUserId", customJSON.optString("tUserId"));
                bundle.putString("tLoginId", customJSON.optString("tLoginId"));
                bundle.putString("actionType", customJSON.optString("actionType"));
                bundle.putString("tUserType", customJSON.optString("tUserType"));
                bundle.putString("targetAppId", customJSON.optString("targetAppId"));
                bundle.putString("act", customJSON.optString("act"));
                // fromType and appClearTop are fixed values and are not taken from the page.
                bundle.putString("fromType", "report");
                bundle.putString("appClearTop", "false");
                bundle.putSerializable("checked_item_list", (Serializable) checkedItemList);
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000167", bundle);
            }
        }catch (Exception e){
            LogCatLog.d("SocialH5ReportPlugin", "解密字符串异常");
            return  false;
        }

        return true;
    }

    @Override
    public void onInitialize(H5CoreNode h5CoreNode)
    {
        EventBusManager.getInstance().register(this);
        LogCatLog.d("SocialH5ReportPlugin", "Register eventBus");
    }

    @Override
    public void onRelease()
    {
        EventBusManager.getInstance().unregister(this);
        LogCatLog.d("SocialH5ReportPlugin", "Unregister eventBus");
    }

    public void getReportMsg(JSONObject jsonObject)
    {
        // Each call replaces the stored list, and the reply is sent only if handleEvent has
        // already run once.
        checkedItemList = jsonObject.get("checked_item_list");
        if (bridgeContext != null)
            bridgeContext.sendBridgeResult(jsonObject);
    }

}
