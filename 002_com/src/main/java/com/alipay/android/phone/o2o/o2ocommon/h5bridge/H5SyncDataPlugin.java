/*
 * Connects a web page with a per-user red-dot cache, which is stored in shared preferences as a
 * JSON array string of sync codes. handleEvent answers "getRedDotSyncData" with the cached array,
 * and it handles "writeRedDotSyncData" by saving the keys of the event params as the new array.
 * addRedDotSyncData merges one code into the same array through readRedDotSyncData and
 * writeRedDotSyncData. The latest bridge context is kept in the static pageContext so that
 * sendToWeb can push sync messages to the page outside an event; onRelease clears it.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

import java.util.Set;

public class H5SyncDataPlugin implements O2OJSPlugin {
    /**
     * Static, so all plugin instances share it and the context from the last handled event wins;
     * it stays null until handleEvent runs, and sendToWeb sends nothing until then.
     */
    public static H5BridgeContext pageContext;
    private static final String tag = "H5SyncDataPlugin";

    public static void addRedDotSyncData(String syncCode) {
        String syncData = readRedDotSyncData();
        JSONArray local_array = null;
        if (TextUtils.isEmpty(syncData)) {
            local_array = new JSONArray();
        } else {
            local_array = JSON.parseArray(syncData);
        }
        // The JSONObject acts as a set: its keys remove duplicates and writeRedDotSyncData saves
        // only the keys. For example, with the cache ["a","b"], adding "c" stores the three codes
        // a, b and c, while adding "a" again still stores two.
        JSONObject json = new JSONObject();
        if (!local_array.contains(syncCode)) {
            json.put(syncCode, "");
        }

        for (int i = 0; i < local_array.size(); i++) {
            json.put(local_array.getString(i), "");
        }
        writeRedDotSyncData(json);
    }

    public static String readRedDotSyncData() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        // The preference group name ends with the current user id, so each user has a separate
        // cache; an empty string comes back when nothing is stored.
        APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "RED_DOT_SYNC_CACHE_GROUP_ID" + GlobalConfigHelper.getCurUserId(), 0);
        return sharedPreferences.getString("RED_DOT_SYNC_CACHE_KEY", "");

    }

    public static void sendToWeb(String syncCode, String data) {
        try {
            JSONObject syncData = new JSONObject();
            syncData.put("syncCode", syncCode);
            // data must be a JSON array string; a parse error is caught below and only logged.
            syncData.put("msgData", JSONArray.parseArray(data));
            JSONObject params = new JSONObject();
            params.put("data", syncData);
            if (pageContext != null) {
                pageContext.sendToWeb("o2oSendSyncDataToWeb", params, null);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().print(tag, e);
        }
    }

    public static void writeRedDotSyncData(JSONObject json) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "RED_DOT_SYNC_CACHE_GROUP_ID" + GlobalConfigHelper.getCurUserId(), 0);
        JSONArray jsonArray = new JSONArray();
        // A null or empty json still writes "[]", so this call always replaces the whole cached
        // list rather than merging into it.
        if (json != null) {
            Set<String> keys = json.keySet();
            if (keys.size() > 0) {
                for (String key : keys) {
                    // The key "funcName" is skipped so it is never saved as a sync code.
                    if (TextUtils.equals(key, "funcName")) {
                        continue;
                    }
                    jsonArray.add(key);
                }
            }
        }
        sharedPreferences.putString("RED_DOT_SYNC_CACHE_KEY", jsonArray.toJSONString());
        sharedPreferences.commit();
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Every event refreshes the shared static context, including events whose action is not
        // handled.
        pageContext = bridgeContext; //设置页面上下文
        String action = event.getAction();

        if (action.equals("getRedDotSyncData")) {//获取local缓存 读取redDotSyncData[key]对应的value发送给前端
            String syncData = readRedDotSyncData();
            // Nothing is sent back when the cache is empty; after a write with no keys, the stored
            // "[]" is not empty, so an empty array is returned.
            if (!TextUtils.isEmpty(syncData)) {
                JSONObject json = new JSONObject();
                json.put("syncData", JSON.parseArray(syncData));
                bridgeContext.sendBridgeResult(json);
            }
        } else if (action.equals("writeRedDotSyncData")) {//写local缓存 前端页面发送指令，native写入缓存
            JSONObject param = event.getParam();
            writeRedDotSyncData(param);
        }
        // Returns true for every action, handled or not.
        return true;
    }

    @Override
    public void onRelease() {
        if (pageContext != null) {
            pageContext = null;
        }

    }

    @Override
    public void register(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction("getRedDotSyncData");
        h5EventFilter.addAction("writeRedDotSyncData");
    }

    @Override
    public boolean supportAction(String s) {
        if ("getRedDotSyncData".equals(s) || "writeRedDotSyncData".equals(s)) {
            return true;
        } else {
            return false;
        }
    }
}
