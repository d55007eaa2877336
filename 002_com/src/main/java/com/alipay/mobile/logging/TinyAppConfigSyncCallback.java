package com.alipay.mobile.logging;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.tinyappservice.config.TinyAppConfig;

/**
 * The TINYAPP-CONFIG sync business, registered by ConfigPluginValve: each record's "pl" payload
 * turns the mini program switches of TinyAppConfig on or off ("allowNonSubject", "tokenEnabled");
 * a switch the payload leaves out keeps its value. Receipt is reported after the records are read.
 */
public class TinyAppConfigSyncCallback implements ISyncCallback {
    private static final String TAG = "TinyAppConfigSyncCallback";

    @Override
    public void onReceiveMessage(SyncMessage message) {
        if (message == null) {
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "onReceiveMessage " + message.msgData);
        try {
            JSONArray records = JSON.parseArray(message.msgData);
            if (records != null) {
                for (int i = 0; i < records.size(); i++) {
                    String payload = records.getJSONObject(i).getString("pl");
                    if (payload != null) {
                        JSONObject config = JSON.parseObject(payload);
                        TinyAppConfig tinyAppConfig = TinyAppConfig.getInstance();
                        if (config.containsKey("allowNonSubject")) {
                            tinyAppConfig.allowNonSubject = config.getBooleanValue("allowNonSubject");
                        }
                        if (config.containsKey("tokenEnabled")) {
                            tinyAppConfig.tokenEnabled = config.getBooleanValue("tokenEnabled");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        LongLinkSyncService syncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (syncService != null) {
            syncService.reportMsgReceived(message);
        }
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        LoggerFactory.getTraceLogger().info(TAG, "onReceiveCommand " + command);
    }
}
