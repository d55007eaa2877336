/*
 * Sends the client's upstream sync messages and builds the sync-key map that goes with a 1001
 * request, as one shared instance. collectSync1001Info reads a timestamp for each registered biz
 * type and stores it under a prefix plus the type: "1_" for persistent types, "2_" for default
 * types, and "3_" or "4_" for legacy entries from the migrator. It then copies compensation
 * entries in unchanged and writes one log line built along the way. Most send methods look up an
 * operation by opcode in the shared registry. They either call execute() on it, or check its class
 * and call that class's static send. sendPacket2Spanner skips the registry and talks to
 * LinkServiceManagerHelper2 directly.
 */
package com.alipay.mobile.rome.syncservice.sync2;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.OldVersionMigrator;
import com.alipay.mobile.rome.syncservice.MigratorHolder;
import com.alipay.mobile.rome.syncservice.operation.DefaultSyncOperationRegistry;
import com.alipay.mobile.rome.syncservice.operation.Sync2003Operation;
import com.alipay.mobile.rome.syncservice.operation.Sync2004Operation;
import com.alipay.mobile.rome.syncservice.operation.Sync4001Operation;
import com.alipay.mobile.rome.syncservice.operation.Sync5001Operation;
import com.alipay.mobile.rome.syncservice.operation.SyncOperation;
import com.alipay.mobile.rome.syncservice.operation.SyncSendOperationFactory;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.sync.SyncCompensationManager;
import com.alipay.mobile.rome.syncservice.sync.SyncTimestampProvider;
import com.alipay.mobile.rome.syncservice.sync.data.SyncDataItem;
import com.alipay.mobile.rome.syncservice.sync.register.Biz;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.util.SyncCodecUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 同步上行消息的发送入口，并收集1001所需的syncKey信息
 */
public final class LinkSyncManager2 {

    /**
     * Every send method reads this opcode-to-operation registry, and this class never reassigns
     * it.
     */
    private SyncSendOperationFactory operations = DefaultSyncOperationRegistry.INSTANCE;

    /**
     * volatile lets the double-checked locking in getInstance hand out the instance only once it
     * is fully built.
     */
    private static volatile LinkSyncManager2 instance;

    private LinkSyncManager2() {
    }

    public static LinkSyncManager2 getInstance() {
        // The first check skips the lock once the instance exists; the second check stops two
        // threads that both passed the first check from each creating an instance.
        if (instance == null) {
            synchronized (LinkSyncManager2.class) {
                if (instance == null) {
                    instance = new LinkSyncManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 收集1001上报的syncKey信息，key形如"1_bizType"、"2_bizType"、"3_bizType"、"4_bizType"，value为编码后的syncKey
     * 
     * @return Map，出现异常时为null
     */
    public final Map<String, String> collectSync1001Info() {
        try {
            // An empty userId drops the user-scoped biz types and the user-level legacy and
            // compensation lookups further down.
            String userId = LongLinkAppInfo.getInstance().getUserId();
            StringBuilder builder = new StringBuilder();
            boolean hasUserId = false;
            if (!TextUtils.isEmpty(userId)) {
                hasUserId = true;
            }
            // hasUserId is passed to both registry queries, so the lists returned depend on
            // whether a user is logged in.
            List<Integer> defaultList = BizRegistry.getInstance().getBizTypes(hasUserId);
            List<Integer> persistList = BizRegistry.getInstance().getPersistentBizTypes(hasUserId);
            // The total counts both lists, so a type that is in both lists is counted twice.
            builder.append("collectSync1001Info total:").append(defaultList.size() + persistList.size()).append(" [");
            long syncTime;
            HashMap<String, String> map = new HashMap<String, String>();
            // If both lists are empty, the map gets only the marker entry "0_0" -> "0" before the
            // legacy and compensation entries are added.
            if ((defaultList != null && !defaultList.isEmpty()) ||
                    (persistList != null && !persistList.isEmpty())) {
                // Persistent and default types use different prefixes, so a type in both lists
                // gets two separate keys and neither overwrites the other.
                for (Integer bizType : persistList) {
                    syncTime = SyncTimestampProvider.getInstance()
                            .getSyncTime(BizRegistry.getInstance().getBizName(bizType), null);
                    // For example, persistent bizType 12 with a stored sync time of T becomes the
                    // key "1_12" with value formatTimestamp(T).
                    map.put("1_" + bizType, SyncCodecUtil.formatTimestamp(syncTime));
                    builder.append(bizType + ":" + syncTime + ",");
                }
                for (Integer bizType : defaultList) {
                    syncTime = SyncTimestampProvider.getInstance()
                            .getSyncTime(BizRegistry.getInstance().getBizName(bizType), null);
                    // A default-list type uses the "2_" prefix, for example "2_12".
                    map.put("2_" + bizType, SyncCodecUtil.formatTimestamp(syncTime));
                    builder.append(bizType + ":" + syncTime + ",");
                }
            } else {
                map.put("0_" + 0, "0");
                builder.append("no biz");
            }

            // 全局的旧版业务信息
            classifyAndAppendToMap(MigratorHolder.migrator.getLegacyBizInfo(), map, builder);
            // 当前用户的旧版业务信息
            if (!TextUtils.isEmpty(userId)) {
                // The user-level legacy info is merged after the global info, so on the same "3_"
                // or "4_" key HashMap.put keeps the user's value.
                classifyAndAppendToMap(MigratorHolder.migrator.getLegacyBizInfo(userId), map, builder);
            }
            // 将syncKey信息编码到集合中
            appendSyncKeyInfo(userId, map, builder);
            // The "[" opened at the start of the log line is closed here.
            LogUtils.i("LinkSyncManager2", builder + "]");
            return map;
        } catch (Throwable e) {
            // Any Throwable from collection ends up here, and the caller gets null instead of a
            // partial map.
            LogUtils.e("LinkSyncManager2", "collectSync1001Info: " + " [ Exception=" + e + " ]");
        }
        return null;
    }

    /**
     * Turns a legacy JSON object of bizName to timestamp into map entries. Each name is resolved
     * through BizRegistry, and the key prefix depends on whether the biz is multi-device.
     */
    private static void classifyAndAppendToMap(JSONObject jsonObject, HashMap<String, String> map, StringBuilder builder) {
        if (jsonObject != null) {
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                try {
                    // Each key is handled in its own try block, so one bad entry is logged and the
                    // remaining keys are still processed.
                    String keyBiz = (String) iterator.next();
                    Biz biz = BizRegistry.getInstance().getBiz(keyBiz);
                    // Names the registry does not know, or that resolve to a null or -1 type, are
                    // skipped without any log.
                    if (biz == null || biz.bizType == null || biz.bizType == -1) {
                        continue;
                    }
                    String key = "3_" + biz.bizType;
                    // For example, a biz with type 7 gets the key "3_7", or "4_7" when multiDevice
                    // is true.
                    if (biz.multiDevice) {
                        key = "4_" + biz.bizType;
                    }
                    // getLong throws if the value can't be read as a number; that exception is
                    // caught below and only this key is lost.
                    Long value = jsonObject.getLong(keyBiz);
                    map.put(key, SyncCodecUtil.formatTimestamp(value));
                    builder.append(biz.bizType + ":" + value + ",");
                } catch (Exception e) {
                    LogUtils.e("LinkSyncManager2", "classifyAndAppendToMap e=" + e);
                }
            }
        }
    }

    /**
     * Copies the compensation JSON entries into the map with their keys unchanged, global entries
     * first and then the user's. This only happens when the compensation switch is on. Because the
     * keys are copied as they are, they can replace entries written earlier under the same key.
     */
    private static void appendSyncKeyInfo(String userId, HashMap<String, String> map, StringBuilder builder) {
        try {
            OldVersionMigrator migrator = MigratorHolder.migrator;
            // The switch is checked again for the user part below, so both parts follow the
            // current value of the switch.
            JSONObject globalJson = SyncConfigStrategy.isCompensationSwitchOpened()
                    ? SyncCompensationManager.getInstance().getCompensationInfo() : null;
            if (globalJson != null) {
                Iterator<String> iterator = globalJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString throws if a key has no usable value. The single try block then
                    // skips the rest of this object and the whole user part.
                    String value = globalJson.getString(key);
                    map.put(key, value);
                    builder.append(key).append(":").append(value).append(",");
                }
            }
            // User-level compensation info is only looked up when a userId is present.
            if (!TextUtils.isEmpty(userId)) {
                migrator = MigratorHolder.migrator;
                JSONObject userJson = SyncConfigStrategy.isCompensationSwitchOpened()
                        ? SyncCompensationManager.getInstance().getCompensationInfo(userId) : null;
                if (userJson != null) {
                    Iterator<String> iterator = userJson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = userJson.getString(key);
                        // User entries are added after the global ones, so on a shared key the
                        // user value wins.
                        map.put(key, value);
                        builder.append(key).append(":").append(value).append(",");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("LinkSyncManager2", "appendSyncKeyInfoToMap: " + e);
        }
    }

    /**
     * 1005消息已废弃，仅打印日志
     * 
     * @param bizName
     */
    public final void refreshBiz(String bizName) {
        // Only logs a warning; nothing is sent.
        LogUtils.w("LinkSyncManager2", "refreshBiz: 1005 (abandoned)" + "[ biz=" + bizName + "]");
    }

    /**
     * 发送4001：处理情况告知
     * 
     * @param logTitle
     * @param logKeyword
     * @param reason
     * @param appId
     */
    public final void send4001(String logTitle, String logKeyword, String reason, String appId) {
        // Passes -1 as oplogId when the caller has none.
        send4001(logTitle, logKeyword, reason, appId, -1);
    }

    /**
     * 发送4001：处理情况告知
     * 
     * @param logTitle 描述信息为什么进行回传
     * @param logKeyword
     * @param reason
     * @param appId
     * @param oplogId
     */
    public final void send4001(String logTitle, String logKeyword, String reason, String appId, long oplogId) {
        // The 4001 is sent only when the registry maps 4001 to a Sync4001Operation; a null lookup
        // fails instanceof, so nothing is sent. The send itself is the class's static method.
        if (operations.getOperation(4001) instanceof Sync4001Operation) {
            Sync4001Operation.send(logTitle, logKeyword, reason, appId, oplogId);
        }
    }

    /**
     * 申请直通车通道
     * 
     * @param opLogId
     * @param ignoreCloudSwitch true忽略云控开关, false不忽略云控开关
     */
    public final void sendPacket2Spanner(String opLogId, boolean ignoreCloudSwitch) {
        // When ignoreCloudSwitch is true, the EnvConfigHelper switch is not consulted at all.
        if (!ignoreCloudSwitch) {
            boolean is2Spanner = EnvConfigHelper.is2Spanner();
            LogUtils.i("LinkSyncManager2", "sendPacket2Spanner:" + opLogId + " is2Spanner:" + is2Spanner);
            if (!is2Spanner) {
                return;
            }
        }
        // An empty or null opLogId sends nothing, even when the switch allows sending.
        if (!TextUtils.isEmpty(opLogId)) {
            Map<String, String> spannerExt = new HashMap<String, String>();
            spannerExt.put("syncoplogid", opLogId);
            // The payload is empty; the only data sent is the oplog id, carried in the extension
            // map under "syncoplogid".
            LinkServiceManagerHelper2.getInstance().sendPacket2Spanner(new byte[0], spannerExt);
        }
    }

    /**
     * 主动同步消息：1001
     */
    public final void sendSync1001() {
        // If no operation is registered for an opcode, this and the other execute-based senders do
        // nothing.
        SyncOperation operation = operations.getOperation(1001);
        if (operation != null) {
            operation.execute();
        }
    }

    /**
     * 主动同步消息：2003
     * 
     * @param msgId
     * @param offsetFromBegin
     */
    public final void sendSyncHandledAck2003(String msgId, int offsetFromBegin) {
        // Like send4001, the lookup only gates the call; the static send gets msgId and
        // offsetFromBegin directly.
        if (operations.getOperation(2003) instanceof Sync2003Operation) {
            Sync2003Operation.send(msgId, offsetFromBegin);
        }
    }

    /**
     * 主动同步消息：2004
     * 
     * @param msgId
     * @param readTime
     */
    public final void sendSyncMsg2004(String msgId, String readTime) {
        // Sent only when the registry holds a Sync2004Operation for 2004.
        if (operations.getOperation(2004) instanceof Sync2004Operation) {
            Sync2004Operation.send(msgId, readTime);
        }
    }

    /**
     * 主动同步消息：3001
     */
    public final void sendSync3001() {
        // 3001 uses the same lookup-and-execute path as 1001.
        SyncOperation operation = operations.getOperation(3001);
        if (operation != null) {
            operation.execute();
        }
    }

    /**
     * 主动同步消息：3002
     */
    public final void sendSync3002() {
        // 3002 follows the same lookup-and-execute path.
        SyncOperation operation = operations.getOperation(3002);
        if (operation != null) {
            operation.execute();
        }
    }

    /**
     * 主动同步消息：6001
     */
    public final void sendSync6001() {
        // 6001 follows the same lookup-and-execute path.
        SyncOperation operation = operations.getOperation(6001);
        if (operation != null) {
            operation.execute();
        }
    }

    /**
     * 主动同步消息：5001
     * 
     * @param datatype
     * @param items
     */
    public final void sendSync5001Msg(int datatype, List<SyncDataItem> items) {
        // datatype and items are passed straight to the static send when the registry entry is a
        // Sync5001Operation.
        if (operations.getOperation(5001) instanceof Sync5001Operation) {
            Sync5001Operation.send(datatype, items);
        }
    }

}
