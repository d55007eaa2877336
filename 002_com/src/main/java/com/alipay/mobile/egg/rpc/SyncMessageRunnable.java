/*
 * Parses one sync message body as a JSON array, reports the message as received, then reads the
 * payload string under pl of each entry as its own JSON object. Entries with an action decide the
 * work: 2 saves the next version and fetches at once, 1 only saves the next version, and 0 with
 * data writes version and configs directly and recreates the manager if one exists. Any exception
 * stops the remaining entries and is logged.
 */
package com.alipay.mobile.egg.rpc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.chatapp.EggMgr;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

import java.util.Iterator;

/**
 * 同步数据
 *
 */
final class SyncMessageRunnable implements Runnable {
    final SyncMessage message;
    final SyncCallbackImpl callback;

    SyncMessageRunnable(SyncCallbackImpl aSyncCallbackImpl, SyncMessage aSyncMessage) {
        this.callback = aSyncCallbackImpl;
        this.message = aSyncMessage;
    }

    public final void run() {
        try {
            JSONArray messageArray = JSON.parseArray(this.message.msgData);
            // Receipt is reported only after the body parses as an array, so a body that fails to
            // parse is never reported here.
            this.callback.reportMsgReceived(this.message.userId, this.message.biz, this.message.id);
            Iterator iterator = messageArray.iterator();
            while (iterator.hasNext()) {
                JSONObject messageDataJSON = JSON.parseObject(((JSONObject) iterator.next()).getString("pl"));
                if (messageDataJSON.containsKey("action")) {
                	// dataJSON stays null when the data key is absent; action 0 then does nothing,
                	// while actions 1 and 2 pass the null on.
                	Object dataJSON=null;
                    int action = messageDataJSON.getIntValue("action");
                    if (messageDataJSON.containsKey("data")) {
                        dataJSON = messageDataJSON.getJSONObject("data");
                    }
                    // 2: 立即拉取, 0: 同步数据, 1: 仅保存版本
                    if (2 == action) {
                        this.callback.SaveVersionAndPullData((JSONObject) dataJSON, true);
                    } else if (0 == action && dataJSON != null) {
                        JSONObject jsonData = (JSONObject) dataJSON;
                        EggHelper.setString("egg_config_version_pb", jsonData.getString("version"));
                        EggHelper.setString("egg_config_next_version_pb", jsonData.getString("version"));
                        // Configs are stored as the raw payload string, under the same key the RPC
                        // task fills with serialised configs.
                        EggHelper.setString("egg_config_list_pb", jsonData.getString("configs"));
                        if (EggMgr.hasInstance()) {
                            EggMgr.destroyInstance();
                            EggMgr.getInstance();
                            LoggerFactory.getTraceLogger().warn("EggMgr", "EggMgr sync and reset");
                        } else {
                            LoggerFactory.getTraceLogger().warn("EggMgr", "EggMgr sync");
                        }
                    } else if (1 == action) {
                        this.callback.SaveVersionAndPullData((JSONObject) dataJSON, false);
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("EggMgr", e);
        }
    }
}
