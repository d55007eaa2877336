/*
 * Decides whether a user is in a gray rollout for a globalType by combining three sources: the
 * remote LIFE_ENTRY_INFO config, payloads pushed over the long-link sync channel and persisted per
 * user in SharedPreferences, and an in-memory cache of those payloads. Sync messages enter through
 * processSyncMsg and are acknowledged, parsed and stored by saveSyncMsg, which updates preferences
 * and cache together. queryGrayPayload checks the config kill switch first, then the stored
 * payload, then the config's entryOn fallback, and finally strips badge fields from config-sourced
 * payloads. It also keeps one H5 callback per globalType and invokes it on a pooled executor.
 */
package com.alipay.mobile.publicplatform.gray;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.publicplatform.common.api.GrayH5Callback;
import com.alipay.android.phone.publicplatform.common.api.GrayPayload;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.publicplatform.relation.StorageUtils;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrayReceive {
    private static final String TAG = "chatSDK_GrayReceive";

    /**
     * Preference key is this prefix plus globalType, so type "X" is stored under "globalType_X" in
     * that user's preferences.
     */
    private static final String SP_PREFIX = "globalType_";

    public static final String CONFIG_KEY = "LIFE_ENTRY_INFO";

    private static volatile GrayReceive instance;
    private ThreadPoolExecutor executor;
    private LongLinkSyncService syncService;
    /**
     * Keyed by globalType, so a later registration for the same type replaces the earlier
     * callback.
     */
    Map h5CallbackMap = new ConcurrentHashMap();
    /**
     * Key is uid followed directly by globalType; uid "u1" and type "t" give "u1t". A value is
     * either a real payload or an empty GrayPayload that marks "already looked up, nothing
     * stored", so preferences are not read again for that key.
     */
    private Map cachedPayLoadMap = new ConcurrentHashMap();

    private GrayReceive() {
        syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LongLinkSyncService.class.getName());
    }

    /**
     * Expects a JSON array of objects, each holding a "pl" string with GrayPayload JSON. The loop
     * overwrites its result, so only the last element counts, and an empty array gives null. Any
     * parse error, such as a missing "pl", is logged and gives null.
     */
    private GrayPayload extractGrayPayload(String msgData) {
        if (TextUtils.isEmpty(msgData)) {
            LogCatUtil.debug(TAG, "extract gray msg failed, msgData is empty");
            return null;
        }
        try {
            JSONArray array = new JSONArray(msgData);
            int len = array.length();
            GrayPayload grayPayload = null;
            for (int i = 0; i < len; i++) {
                JSONObject obj = array.getJSONObject(i);
                String pl = obj.getString("pl");
                LogCatUtil.debug(TAG, "pl string " + pl);
                grayPayload = JSON.parseObject(pl, GrayPayload.class);
            }
            return grayPayload;
        } catch (Exception e) {
            LogCatUtil.error(TAG, "extract gray msg failed, exception: ", e);
        }
        return null;
    }

    /**
     * Changes the payload in place. Only payloads whose from is "config" (set by
     * queryConfigEntryOnPayload) lose badge and badgeType, so the config fallback shows no badge
     * while sync-sourced payloads keep theirs.
     */
    private void filterGrayPayload(GrayPayload grayPayload) {
        if (grayPayload == null || TextUtils.isEmpty(grayPayload.globalType)) {
            return;
        }
        if ("config".equals(grayPayload.from) && grayPayload.userInfo != null) {
            if (grayPayload.userInfo.containsKey("badge")) {
                grayPayload.userInfo.remove("badge");
                LogCatUtil.debug(TAG, "filter config payload badge " + grayPayload.globalType);
            }
            if (grayPayload.userInfo.containsKey("badgeType")) {
                grayPayload.userInfo.remove("badgeType");
                LogCatUtil.debug(TAG, "filter config payload badgeType " + grayPayload.globalType);
            }
        }
    }

    /**
     * Acquires a NORMAL pool from TaskScheduleService on first use and reuses it afterwards.
     */
    private ThreadPoolExecutor getExecutor() {
        if (executor != null) {
            return executor;
        }
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        return executor;
    }

    /**
     * LIFE_ENTRY_INFO is read fresh on each call as a JSON object whose value for each globalType
     * is a JSON string of a string-to-string map. Returns null when the key is absent or blank, or
     * when any step throws.
     */
    public static Map getGrayConfig(String globalType) {
        if (TextUtils.isEmpty(globalType)) {
            return null;
        }
        try {
            MicroApplicationContext mmtp = AlipayApplication.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) mmtp.findServiceByInterface(ConfigService.class.getName());
            String configStr = configService.getConfig(CONFIG_KEY);
            if (!TextUtils.isEmpty(configStr)) {
                JSONObject configJson = new JSONObject(configStr);
                LogCatUtil.debug(TAG, "getGrayConfig, " + globalType + " config = " + configJson.toString());
                if (configJson.has(globalType) && !TextUtils.isEmpty(configJson.getString(globalType))) {
                    String entryStr = configJson.getString(globalType);
                    return JSON.parseObject(entryStr, new TypeReference<Map<String, String>>() {});
                }
            }
        } catch (Exception e) {
            LogCatUtil.error(TAG, "getGrayConfig", e);
        }
        return null;
    }

    public static GrayReceive getInstance() {
        if (instance == null) {
            synchronized (GrayReceive.class) {
                if (instance == null) {
                    instance = new GrayReceive();
                }
            }
        }
        return instance;
    }

    /**
     * Used only as a fallback: a stored drmPayload, null config or empty type returns the input
     * unchanged. Otherwise entryOn is parsed and kept only if its globalType equals the requested
     * one. Any exception, such as a missing or malformed entryOn, yields null.
     */
    private GrayPayload queryConfigEntryOnPayload(Map config, GrayPayload drmPayload, String globalType) {
        if (config == null || TextUtils.isEmpty(globalType) || drmPayload != null) {
            return drmPayload;
        }

        GrayPayload payload = null;
        try {
            String entryOn = (String) config.get("entryOn");
            payload = JSON.parseObject(entryOn, GrayPayload.class);
            if (!TextUtils.equals(payload.globalType, globalType)) {
                payload = null;
            }
        } catch (Exception e) {
            payload = null;
        }

        if (payload != null) {
            // Marks the payload so filterGrayPayload removes its badge fields.
            payload.from = "config";
            LogCatUtil.debug(TAG, "return configPayload:" + payload);
        }
        return payload;
    }

    /**
     * Gives three results: false when entryOff is "1", which wins even if entryOn is set; true
     * when entryOn is non-empty; null when the config is absent or neither key applies. The caller
     * acts only on false.
     */
    private Boolean queryConfigResult(Map config) {
        if (config == null) {
            return null;
        }
        boolean entryOff = TextUtils.equals("1", (CharSequence) config.get("entryOff"));
        if (entryOff) {
            return false;
        }
        CharSequence entryOn = (CharSequence) config.get("entryOn");
        if (!TextUtils.isEmpty(entryOn)) {
            return true;
        }
        return null;
    }

    private GrayPayload queryDRMGrayPayload(String globalType, String uid) {
        if (TextUtils.isEmpty(globalType) || TextUtils.isEmpty(uid)) {
            return null;
        }
        LogCatUtil.debug(TAG, "queryDRMGrayPayload globalType " + globalType + " uid:" + uid);
        String mapKey = uid + globalType;
        // A cache hit never touches preferences; the empty marker, whose globalType is empty,
        // yields null.
        if (cachedPayLoadMap.containsKey(mapKey)) {
            GrayPayload payload = (GrayPayload) cachedPayLoadMap.get(mapKey);
            if (payload != null && !TextUtils.isEmpty(payload.globalType)) {
                LogCatUtil.debug(TAG, "queryDRMGrayPayload cache " + payload);
                return payload;
            }
            LogCatUtil.debug(TAG, "queryDRMGrayPayload cache null " + globalType);
            return null;
        } else {
            // On a cache miss, preferences are read and a found payload is cached with
            // putIfAbsent, so a newer payload put by saveSyncMsg in the meantime is not
            // overwritten. When nothing is found or parsing throws, an empty marker is cached
            // until saveSyncMsg replaces it.
            try {
                String config = StorageUtils.getSharedPreferences(uid).getString(SP_PREFIX + globalType, "");
                LogCatUtil.debug(TAG, "queryDRMGrayPayload sp:" + config + " " + globalType);
                if (!TextUtils.isEmpty(config)) {
                    GrayPayload payload = JSON.parseObject(config, GrayPayload.class);
                    ((ConcurrentHashMap) cachedPayLoadMap).putIfAbsent(mapKey, payload);
                    return payload;
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, "queryDRMGrayPayload", e);
            }
            ((ConcurrentHashMap) cachedPayLoadMap).putIfAbsent(mapKey, new GrayPayload());
        }
        return null;
    }

    /**
     * The callback is looked up when the task runs on the executor, not when this is called; an
     * empty globalType is ignored.
     */
    public void notifyH5Receive(final String globalType, final String time, final String url, final String memo) {
        if (!TextUtils.isEmpty(globalType)) {
            getExecutor().execute(new Runnable() {
                public void run() {
                    GrayH5Callback cb = (GrayH5Callback) h5CallbackMap.get(globalType);
                    if (cb != null) {
                        cb.onReceive(globalType, time, url, memo);
                    }
                    LogCatUtil.debug(TAG, "notifyH5Receive " + globalType);
                }
            });
        }
    }

    /**
     * Commands are only acknowledged; the acknowledgement is skipped when the sync service lookup
     * returned null.
     */
    public void processSyncCmd(SyncCommand syncCommand) {
        if (syncService != null) {
            syncService.reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
        }
    }

    public void processSyncMsg(SyncMessage syncMessage) {
        if (syncService != null) {
            // The acknowledgement comes before parsing, so malformed messages are acknowledged
            // too.
            syncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
        }
        GrayPayload payload = extractGrayPayload(syncMessage.msgData);
        LogCatUtil.debug(TAG, "processSyncMsg: " + payload);
        if (payload != null) {
            saveSyncMsg(payload, syncMessage.userId);
        }
    }

    /**
     * Example: entryOff "1" returns null even if a payload is stored; otherwise a stored payload
     * wins over entryOn, and entryOn applies only when nothing is stored for this user.
     */
    public GrayPayload queryGrayPayload(String globalType, String uid) {
        if (TextUtils.isEmpty(globalType) || TextUtils.isEmpty(uid)) {
            return null;
        }
        //获取全局config
        Map config = getGrayConfig(globalType);
        Boolean configResult = queryConfigResult(config);
        if (configResult != null && !configResult) {
            LogCatUtil.warn(TAG, "configEntryOff " + globalType);
            return null;
        }

        //从sp中取payload
        GrayPayload grayPayload = queryDRMGrayPayload(globalType, uid);

        //灰度开未收到消息
        grayPayload = queryConfigEntryOnPayload(config, grayPayload, globalType);

        //过滤灰度消息
        filterGrayPayload(grayPayload);

        LogCatUtil.debug(TAG, "queryGrayPayload " + grayPayload);
        return grayPayload;
    }

    /**
     * True only when the payload exists and its globalType equals the requested one exactly; an
     * empty globalType is false.
     */
    public boolean queryGrayResult(String globalType, GrayPayload payload) {
        boolean result = false;
        if (!TextUtils.isEmpty(globalType)) {
            result = (payload != null && globalType.equals(payload.globalType));
            LogCatUtil.debug(TAG, "queryGrayResult:" + globalType + " " + result);
        }
        return result;
    }

    public boolean queryGrayResult(String globalType, String uid) {
        GrayPayload payload = queryGrayPayload(globalType, uid);
        return queryGrayResult(globalType, payload);
    }

    public void registerH5callback(String globalType, GrayH5Callback callback) {
        if (!TextUtils.isEmpty(globalType) && callback != null) {
            h5CallbackMap.put(globalType, callback);
            LogCatUtil.debug(TAG, "registerH5callback " + globalType);
        }
    }

    /**
     * Preferences are written with apply, which is asynchronous, while the cache is updated with
     * put right away. This overrides any empty marker, so the next query sees the new payload. The
     * payload must be non-null; empty globalType or userId gives false.
     */
    public boolean saveSyncMsg(GrayPayload payload, String userId) {
        if (!TextUtils.isEmpty(payload.globalType) && !TextUtils.isEmpty(userId)) {
            SharedPreferences sharedPreferences = StorageUtils.getSharedPreferences(userId);
            sharedPreferences.edit().putString(SP_PREFIX + payload.globalType, JSON.toJSONString(payload)).apply();
            cachedPayLoadMap.put(userId + payload.globalType, payload);
            LogCatUtil.debug(TAG, "write SharedPreferences " + payload);
            return true;
        }
        return false;
    }

}
